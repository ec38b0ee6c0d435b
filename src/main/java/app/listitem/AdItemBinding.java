package app.listitem;

/**
 * A holder filled by its callers: the media-vault home (fragment_media_vault_home: lines, native
 * container, the two tabs, top bar and pager) and the app-manager rows.
 */
public final class AdItemBinding {
    public Object root;
    public Object container;
    public Object topBarLine;
    public Object topLine;
    public Object nativeContainer;
    public Object tabPhotos;
    public Object tabTxtPhotos;
    public Object tabTxtVideos;
    public Object tabVideos;
    public Object topBar;
    public Object viewPager;

    // app-manager row (item_app_manager)
    public Object appIcon;
    public Object appName;
    public Object appSize;
    public Object selectIcon;
    public Object lastUsed;

    /** The check-all row is the top bar's. */
    public Object getCheckRow() {
        return topBar;
    }
}
