/*
 * Builds and animates a chocobo entity model. getLayerDefinition describes the part tree on a 64
 * by 64 texture, and the constructor looks the animated parts up by the same names, so renaming a
 * part in one place needs the same change in the other. The root holds the body (with both wings
 * and the tail), the neck (with the head) and two legs. setupAnim turns the head to the render
 * state's angles. It then either tucks the legs and flaps the wings while airborne, or swings the
 * legs in opposite phase on the ground.
 */
package com.example.chocobowhistles.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ChocoboModel extends EntityModel<ChocoboRenderState> {
    private final ModelPart head;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public ChocoboModel(ModelPart root) {
        super(root);
        // The head hangs under the neck, so it moves with the neck and its rotations are relative
        // to it.
        this.head = root.getChild("neck").getChild("head");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
        this.leftWing = root.getChild("body").getChild("left_wing");
        this.rightWing = root.getChild("body").getChild("right_wing");
    }

    public static LayerDefinition getLayerDefinition() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 16.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        // Runs twice. side 1 makes the left wing and leg at x offsets 5.5 and 2.5, and side -1
        // makes the right ones at -5.5 and -2.5, both using the same texture regions.
        for (int side = -1; side <= 1; side += 2) {
            String name = side > 0 ? "left" : "right";
            body.addOrReplaceChild(name + "_wing", CubeListBuilder.create().texOffs(36, 26).addBox(-0.5F, 0.0F, -6.0F, 1.0F, 8.0F, 12.0F), PartPose.offset(side * 5.5F, -4.0F, 0.0F));
            root.addOrReplaceChild(name + "_leg", CubeListBuilder.create().texOffs(52, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 11.0F, 2.0F), PartPose.offset(side * 2.5F, 13.0F, 1.0F));
        }
        // The tail pivots on the body's rear face: the body box spans z from -8 to 8, so z 8 is
        // its back. The tail is also turned 0.6 radians about x.
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 46).addBox(-3.0F, -2.0F, 0.0F, 6.0F, 4.0F, 6.0F), PartPose.offsetAndRotation(0.0F, -2.0F, 8.0F, 0.6F, 0.0F, 0.0F));
        // The neck box runs from y -12 up to 2 around its pivot, and the head's offset of -12 puts
        // the head pivot at the neck's top end.
        PartDefinition neck = root.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(0, 26).addBox(-2.0F, -12.0F, -2.0F, 4.0F, 14.0F, 4.0F), PartPose.offset(0.0F, 5.0F, -7.0F));
        neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 26).addBox(-3.0F, -5.0F, -7.0F, 6.0F, 5.0F, 10.0F), PartPose.offset(0.0F, -12.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(ChocoboRenderState state) {
        // Restores every part's defined pose first. The ground branch never sets the wings, so
        // without this step they would keep their last flap angle after landing.
        super.setupAnim(state);
        // Render state angles are in degrees, while model parts rotate in radians.
        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;
        if (state.airborne) {
            // beat swings between minus and plus wingAnimationStrength, one full flap every 2π /
            // wingAnimationSpeed ticks. For example, a speed of 0.5 gives a flap about every 12.6
            // ticks.
            float beat = Mth.sin(state.ageInTicks * state.wingAnimationSpeed) * state.wingAnimationStrength;
            // Both legs are held folded at a fixed 1.1 radians while in the air.
            this.leftLeg.xRot = 1.1F;
            this.rightLeg.xRot = 1.1F;
            // The wings mirror each other around a resting spread of 0.6 radians, so they open and
            // close together.
            this.leftWing.zRot = -0.6F - beat;
            this.rightWing.zRot = 0.6F + beat;
        } else {
            // stride scales with walkAnimationSpeed, so a standing chocobo with speed 0 keeps both
            // legs straight. At full speed 1 the legs reach ±1.2 radians, opposite to each other.
            float stride = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.2F * state.walkAnimationSpeed;
            this.leftLeg.xRot = stride;
            this.rightLeg.xRot = -stride;
        }
    }
}
