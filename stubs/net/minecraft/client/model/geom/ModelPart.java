// Stand-in for Minecraft's ModelPart
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    public float xRot, yRot, zRot;
    private final PartPose initialPose;
    private final Map<String, ModelPart> children;

    public ModelPart(PartPose initialPose, Map<String, ModelPart> children) {
        this.initialPose = initialPose;
        this.children = children;
        resetPose();
    }

    /**
     * A missing name returns null here, whereas Minecraft's getChild throws.
     */
    public ModelPart getChild(String name) { return children.get(name); }

    public void resetPose() {
        xRot = initialPose.xRot();
        yRot = initialPose.yRot();
        zRot = initialPose.zRot();
        children.values().forEach(ModelPart::resetPose);
    }
}
