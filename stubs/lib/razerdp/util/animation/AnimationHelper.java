// Stand-in for razerdp.util.animation.AnimationHelper (BasePopup 2.x): builds view animations.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub builder with translations and toShow only; the BasePopup builder also takes alpha, scale
 * and rotation configs and builds a dismiss animation with toDismiss.
 */
public class AnimationHelper {
    private static final long DURATION = 350;

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private final List<TranslationConfig> translations = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translations.add(config);
            return this;
        }

        /** The animation that brings the view in: from the configured place to its own. */
        public Animation toShow() {
            AnimationSet set = new AnimationSet(false);
            for (TranslationConfig c : translations) {
                TranslateAnimation a = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, c.fromXDelta, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, c.fromYDelta, Animation.RELATIVE_TO_SELF, 0f);
                a.setDuration(DURATION);
                a.setInterpolator(new DecelerateInterpolator());
                set.addAnimation(a);
            }
            return set;
        }
    }
}
