// Stand-in for Minecraft's GoalSelector
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Integer, Goal> goals = new TreeMap<>();

    /**
     * An equal priority replaces the goal here, whereas Minecraft keeps both.
     */
    public void addGoal(int priority, Goal goal) { goals.put(priority, goal); }
}
