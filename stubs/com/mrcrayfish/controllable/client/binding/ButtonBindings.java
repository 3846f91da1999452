// Stand-in for Controllable's ButtonBindings
package com.mrcrayfish.controllable.client.binding;

public final class ButtonBindings {
    public static final ButtonBinding JUMP = new ButtonBinding();
}
