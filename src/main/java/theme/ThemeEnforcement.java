package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.torteren.antivirus.clean.aztac.R;

import wrapper.ThemeOverlayContext;

public abstract class ThemeEnforcement {

  /**
   * Order matters: index 0, android:theme, is read before index 1, which is used only as a
   * fallback.
   */
  public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] MATERIAL_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  public static Context wrapContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return ThemeEnforcement.wrapContextWithOverlays(
        context, attrs, defStyleAttr, defStyleRes, new int[0]);
  }

  public static Context wrapContextWithOverlays(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      int[] themeOverlayAttributes) {
    int themeResourceId = 0;
    // First obtain the materialThemeOverlay
    TypedArray materialTheme =
        context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    themeResourceId = materialTheme.getResourceId(0, 0);
    materialTheme.recycle();

    // If we have a materialThemeOverlay, apply it unless the Context already is a
    // ThemeOverlayContext with the same theme resource id applied.
    boolean alreadyWrapped = context instanceof ThemeOverlayContext
        && ((ThemeOverlayContext) context).themeResId == themeResourceId;
    // Wrapping is skipped when there is no overlay, or when the same overlay is already applied,
    // so it is never stacked twice.
    if (themeResourceId != 0 && !alreadyWrapped) {
      ThemeOverlayContext wrapped = new ThemeOverlayContext(context, themeResourceId);

      // Then obtain the theme overlay attrs. These are theme resource IDs and are applied in
      // the order in which they are defined.
      int[] themeOverlays = new int[themeOverlayAttributes.length];
      if (themeOverlayAttributes.length > 0) {
        TypedArray textAppearanceAttrs =
            context.obtainStyledAttributes(attrs, themeOverlayAttributes, defStyleAttr, defStyleRes);
        for (int i = 0; i < themeOverlayAttributes.length; i++) {
          themeOverlays[i] = textAppearanceAttrs.getResourceId(i, 0);
        }
        textAppearanceAttrs.recycle();
      }

      // Apply all of the overlays using applyStyle
      for (int i = 0; i < themeOverlays.length; i++) {
        // Attributes that resolve to nothing come back as 0 and are skipped.
        if (themeOverlays[i] != 0) {
          wrapped.getTheme().applyStyle(themeOverlays[i], true);
        }
      }

      // Finally obtain and apply the theme attribute: android:theme, else the app's theme
      TypedArray theme = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int themeId = theme.getResourceId(0, 0);
      int appThemeId = theme.getResourceId(1, 0);
      theme.recycle();
      if (themeId == 0) {
        themeId = appThemeId;
      }
      if (themeId != 0) {
        wrapped.getTheme().applyStyle(themeId, true);
      }

      return wrapped;
    }

    // Without a materialThemeOverlay, or when already wrapped, the extra overlays and the theme
    // attribute are never applied.
    return context;
  }
}
