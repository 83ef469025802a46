/*
 * Clears field b of the given ExpandableTransformationBehavior once an animation it listens to
 * ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorAnimatorListener extends AnimatorListenerAdapter {
        public final ExpandableTransformationBehavior behavior;

 public ExpandableBehaviorAnimatorListener(ExpandableTransformationBehavior expandableBehavior) {
            this.behavior = expandableBehavior;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
          ExpandableTransformationBehavior expandableBehavior = this.behavior;
            // Android calls onAnimationEnd after a cancel too, so b is cleared whether the
            // animation finishes or is cancelled.
            expandableBehavior.b = null;
        }
    }
