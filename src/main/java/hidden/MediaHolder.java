/*
 * Holds an Android context and two mutable lists that MediaQueryLambda empties and refills with
 * image and video records.
 */
package hidden;

import android.content.Context;

import java.util.ArrayList;

public final class MediaHolder {
    public final Context context;
    public final ArrayList images;
    public final ArrayList videos;

    public MediaHolder(Context context) {
        this.context = context;
        this.images = new ArrayList();
        this.videos = new ArrayList();
    }
}
