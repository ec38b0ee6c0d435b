/*
 * Loads device images or videos from Android's MediaStore into a MediaHolder's shared lists,
 * inside a coroutine. Variant 0 fills holder.images with non-GIF images, and any other variant
 * fills holder.videos. invoke makes a copy bound to the completion through create, then returns
 * whatever invokeSuspend returns. That return value is the holder's own list object, so the caller
 * and the holder share it. Each run clears the target list first, so results never pile up across
 * runs.
 */
package hidden;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.bumptech.glide.d_2;
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import app.function.PairTransform;

import java.io.File;
import java.util.ArrayList;

import suspension.SuspendLambda;

import util.HashCombiner;

public final class MediaQueryLambda extends SuspendLambda implements PairTransform {
    public final int variant;
    public final MediaHolder holder;

    public MediaQueryLambda(MediaHolder mediaHolder, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.holder = mediaHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int variant = this.variant;
        MediaHolder mediaHolder = this.holder;
        // Nonzero variants collapse to 1, since invokeSuspend only tests for 0.
        switch (variant) {
            case 0:
                return new MediaQueryLambda(mediaHolder, continuation, 0);
            default:
                return new MediaQueryLambda(mediaHolder, continuation, 1);
        }
    }

    @Override // app.function.PairTransform
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                // The caller gets back the list that invokeSuspend builds, not Unit.
                return ((MediaQueryLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MediaQueryLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                ArrayList imageList = this.holder.images;
                // Both locals point to the same list, so clearing through one empties the list
                // that is then filled and returned.
                ArrayList images = this.holder.images;
                imageList.clear();
                // Only these five columns are read below, and the date_added DESC sort returns the
                // newest rows first.
                String[] imageProjection = {"_data", "bucket_display_name", "date_added", "_display_name", "_size"};
                String[] excludedTypes = {"image/gif"};
                // The selection argument binds image/gif to the placeholder, so GIF rows are left
                // out. If query returns null, the list stays empty.
                Cursor imageCursor = this.holder.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, "mime_type != ?", excludedTypes, "date_added DESC");
                if (imageCursor != null) {
                    try {
                        // Column indexes are looked up once per query rather than once per row.
                        int pathIndex = imageCursor.getColumnIndex("_data");
                        int bucketIndex = imageCursor.getColumnIndex("bucket_display_name");
                        int nameIndex = imageCursor.getColumnIndex("_display_name");
                        int sizeIndex = imageCursor.getColumnIndex("_size");
                        int dateIndex = imageCursor.getColumnIndex("date_added");
                        while (imageCursor.moveToNext()) {
                            String path = imageCursor.getString(pathIndex);
                            // Null text columns get fixed placeholder strings, so the model never
                            // receives a null path, folder or name.
                            if (path == null) {
                                path = "DefaultPath";
                            }
                            String directory = imageCursor.getString(bucketIndex);
                            if (directory == null) {
                                directory = "DefaultDirectoryName";
                            }
                            String fileName = imageCursor.getString(nameIndex);
                            if (fileName == null) {
                                fileName = "DefaultFileName";
                            }
                            long size = imageCursor.getLong(sizeIndex);
                            // date_added is stored in seconds, and multiplying by 1000 gives
                            // milliseconds. For example, 1,000 s becomes 1,000,000 ms.
                            long dateAdded = imageCursor.getLong(dateIndex) * 1000;
                            // Rows with a size of zero or less are skipped. Photos are stored with
                            // a duration of 0.
                            if (size > 0) {
                                images.add(new MediaInfoModel(path, fileName, "", directory, "Photo", "", size, 0L, dateAdded, false));
                            }
                        }
                    }
                    catch (Throwable e) {
                        // On any error, the cursor and the throwable are passed to d_2.c and the
                        // error is rethrown. The close call below runs only when the loop finishes
                        // normally.
                        d_2.c(imageCursor, e);
                        throw e;
                    }
                    imageCursor.close();
                }
                // Returns the holder's list itself, not a copy.
                return images;
            default:
                ResultKt.throwOnFailure(result);
                Log.d("getVideo", "Fetching videos: true");
                ArrayList videoList = this.holder.videos;
                ArrayList videos = this.holder.videos;
                videoList.clear();
                Log.d("getVideo", "Cleared existing mediaVideos list.");
                String[] videoProjection = {"_data", "bucket_display_name", "date_added", "_display_name", "duration", "_size"};
                Log.d("getVideo", "Querying MediaStore for videos...");
                // With no selection, every video row is read, again newest first.
                Cursor videoCursor = this.holder.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, "date_added DESC");
                if (videoCursor != null) {
                    try {
                        int videoPathIndex = videoCursor.getColumnIndex("_data");
                        int videoBucketIndex = videoCursor.getColumnIndex("bucket_display_name");
                        int videoNameIndex = videoCursor.getColumnIndex("_display_name");
                        int durationIndex = videoCursor.getColumnIndex("duration");
                        int videoSizeIndex = videoCursor.getColumnIndex("_size");
                        int videoDateIndex = videoCursor.getColumnIndex("date_added");
                        Log.d("getVideo", "Processing query results...");
                        while (videoCursor.moveToNext()) {
                            String videoPath = videoCursor.getString(videoPathIndex);
                            if (videoPath == null) {
                                videoPath = "DefaultPath";
                            }
                            // Videos are also checked on disk. File.length returns 0 for a missing
                            // file, so absent or empty files are skipped before any other column
                            // is read.
                            if (new File(videoPath).length() <= 0) {
                                Log.d("getVideo", "Skipping empty file at path: " + videoPath);
                            }
                            else {
                                String videoDirectory = videoCursor.getString(videoBucketIndex);
                                if (videoDirectory == null) {
                                    videoDirectory = "DefaultDirectoryName";
                                }
                                String videoName = videoCursor.getString(videoNameIndex);
                                if (videoName == null) {
                                    videoName = "DefaultFileName";
                                }
                                long videoSize = videoCursor.getLong(videoSizeIndex);
                                // The media store's own size must also be positive. A row is added
                                // only when both this size and the file length pass.
                                if (videoSize <= 0) {
                                    Log.d("getVideo", "Skipping file with invalid size: " + videoName + ", size: " + videoSize);
                                }
                                else {
                                    long duration = videoCursor.getLong(durationIndex);
                                    // Converted from seconds to milliseconds as for images. The
                                    // duration is kept as the media store reports it.
                                    long videoDate = videoCursor.getLong(videoDateIndex) * 1000;
                                    videos.add(new MediaInfoModel(videoPath, videoName, "", videoDirectory, "Video", "", videoSize, duration, videoDate, false));
                                    Log.d("getVideo", "Added video: " + videoName + ", path: " + videoPath + ", size: " + videoSize + ", duration: " + duration);
                                }
                            }
                        }
                    }
                    catch (Throwable e) {
                        d_2.c(videoCursor, e);
                        throw e;
                    }
                    videoCursor.close();
                }
                else {
                    int logResult = Log.d("getVideo", "No videos found in MediaStore.");
                    new Integer(logResult);
                }
                HashCombiner.logWithCount(videos.size(), "Returning video list with size: ", "getVideo");
                return videos;
        }
    }
}
