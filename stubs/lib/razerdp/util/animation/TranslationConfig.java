// Stand-in for razerdp.util.animation.TranslationConfig (BasePopup 2.x): where a translation
// starts, as a fraction of the view's own size.
package razerdp.util.animation;

public class TranslationConfig {
    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(0f, 1f);

    final float fromXDelta;
    final float fromYDelta;

    TranslationConfig(float fromXDelta, float fromYDelta) {
        this.fromXDelta = fromXDelta;
        this.fromYDelta = fromYDelta;
    }
}
