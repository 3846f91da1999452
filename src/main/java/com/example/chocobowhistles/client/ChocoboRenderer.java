/*
 * Draws the chocobo on the client. Each frame, extractRenderState copies the entity's variant,
 * steering, flight and wing-animation values into a ChocoboRenderState. getTextureLocation then
 * picks one of seven textures from the variant, and the model baked from the mod's layer draws the
 * chocobo slightly shrunk.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class ChocoboRenderer extends MobRenderer<ChocoboEntity, ChocoboRenderState, ChocoboModel> {
    private static final Identifier YELLOW_TEXTURE = ChocoboWhistlesMod.id("textures/entity/yellow_chocobo.png");
    private static final Identifier WHITE_TEXTURE = ChocoboWhistlesMod.id("textures/entity/white_chocobo.png");
    private static final Identifier BLACK_TEXTURE = ChocoboWhistlesMod.id("textures/entity/black_chocobo.png");
    private static final Identifier RED_TEXTURE = ChocoboWhistlesMod.id("textures/entity/red_chocobo.png");
    private static final Identifier BLUE_TEXTURE = ChocoboWhistlesMod.id("textures/entity/blue_chocobo.png");
    private static final Identifier GREEN_TEXTURE = ChocoboWhistlesMod.id("textures/entity/green_chocobo.png");
    private static final Identifier PINK_TEXTURE = ChocoboWhistlesMod.id("textures/entity/pink_chocobo.png");

    public ChocoboRenderer(EntityRendererProvider.Context context) {
        // 0.75F is the shadow radius passed to MobRenderer.
        super(
            context,
            new ChocoboModel(context.bakeLayer(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER)),
            0.75F
        );
    }

    @Override
    public Identifier getTextureLocation(ChocoboRenderState state) {
        // The switch expression has no default branch, so a new enum variant fails to compile
        // until it gets a texture case here.
        return switch (state.variant) {
            case WHITE -> WHITE_TEXTURE;
            case BLACK -> BLACK_TEXTURE;
            case RED -> RED_TEXTURE;
            case BLUE -> BLUE_TEXTURE;
            case GREEN -> GREEN_TEXTURE;
            case PINK -> PINK_TEXTURE;
            case YELLOW -> YELLOW_TEXTURE;
        };
    }

    @Override
    public ChocoboRenderState createRenderState() {
        return new ChocoboRenderState();
    }

    @Override
    public void extractRenderState(ChocoboEntity entity, ChocoboRenderState state, float partialTick) {
        // super fills the shared mob fields first, and the chocobo fields are set on top of them.
        super.extractRenderState(entity, state, partialTick);
        state.variant = entity.getVariant();
        // mounted is true only while some passenger is steering; a passenger that does not control
        // the chocobo leaves it false.
        state.mounted = entity.getControllingPassenger() != null;
        state.airborne = entity.isAirborne();
        state.wingAnimationSpeed = entity.getWingAnimationSpeed();
        state.wingAnimationStrength = entity.getWingAnimationStrength();
    }

    @Override
    protected void scale(ChocoboRenderState state, PoseStack poseStack) {
        // The uniform 0.98 scale shrinks the model by 2% on every axis.
        poseStack.scale(0.98F, 0.98F, 0.98F);
    }
}
