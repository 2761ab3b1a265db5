/*
 * Stand-in for the Fragmentation library's SwipeBackFragment (not served by a registry): a
 * SupportFragment; the swipe gesture is not rebuilt, so the parallax offset is only kept.
 */
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private float parallaxOffset;

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }
}
