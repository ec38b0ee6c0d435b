/*
 * Builds one of four lists for the UI, chosen by the kind given at construction: launchable user
 * apps from the package manager, APK archives found on external storage, or photos or videos from
 * MediaStore. The class is a two-argument function whose arguments are ignored, and invoking it
 * runs the matching loader on the calling thread. Photos and videos share one MediaStore query
 * before being passed to groupByDate. The APK walk shares a package-name set across its recursive
 * calls, so each package is added once.
 */
package app.media2

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.billing.TimeFormatter
import app.cleaner.model.AppScanItem
import app.cleaner.model.LockAppModel
import app.cleaner.model.MediaItem
import com.bumptech.glide.c_2
import java.io.File
import java.util.LinkedHashSet

/**
 * Both invoke arguments are unused, so any values may be passed, and the result type depends on
 * kind.
 */
class MediaLoader(
    private val kind: Int,
    private val activity: Activity
) :(Any?, Any?) -> Any?{

    // kind selects what is loaded: 0 launchable apps, 1 APK files, 2 photos, otherwise videos
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind){
            0 -> loadLaunchableApps()
            1 -> loadApkFiles()
            2 -> loadPhotos()
            else-> loadVideos()
        }
    }



    private fun loadPhotos()=groupByDate(queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,isPhoto=true), isPhotoSelected=true)

    private fun loadVideos()=groupByDate(queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,isPhoto=false), isPhotoSelected=false)

    
    /**
     * Items come back newest first because of the descending date_added sort, and a null cursor
     * yields an empty list.
     */
    private fun queryMedia(uri: Uri,isPhoto:Boolean):ArrayList<MediaItem>{
        val out=ArrayList<MediaItem>()
        val projection=arrayOf("_id","_display_name","date_added","_size","_data")
        val sort="date_added DESC"
        activity.contentResolver.query(uri,projection,null,null,sort)?.use{ cursor->
            val idCol=cursor.getColumnIndexOrThrow("_id")
            val nameCol=cursor.getColumnIndexOrThrow("_display_name")
            val dateCol=cursor.getColumnIndexOrThrow("date_added")
            val sizeCol=cursor.getColumnIndexOrThrow("_size")
            while(cursor.moveToNext()){
                val id=cursor.getLong(idCol);val name=cursor.getString(nameCol)
                val dateSec=cursor.getLong(dateCol);val size=cursor.getLong(sizeCol)
                // The item URI is the collection URI with the row id appended, so id 42 ends in
                // /42.
                val contentUri=ContentUris.withAppendedId(uri,id)
                val path=cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                // date_added is stored in seconds and is multiplied by 1000 for milliseconds, so
                // 1700000000 becomes 1700000000000. Media rows have no package, so packageName is
                // left empty.
                out.add(MediaItem(id=id,name=name,packageName="",size=size.toString(),uri=contentUri,filePath=path,sizeBytes=size,sizeText=TimeFormatter.formatBytes(2,size), isPhoto=isPhoto, dateAdded=dateSec*1000L))
            }
        }
        return out
    }

    private fun loadApkFiles():ArrayList<AppScanItem>{
        val apps=ArrayList<AppScanItem>();val pkgs=LinkedHashSet<String>()
        // Any exception in the walk is swallowed, and the caller gets whatever was collected
        // before it.
        try{collectApks(activity,pkgs,apps,Environment.getExternalStorageDirectory())}catch(e: Exception){}
        return apps
    }

    private fun loadLaunchableApps():ArrayList<LockAppModel>{
        val apps=ArrayList<LockAppModel>()
        try{
            val intent=Intent(Intent.ACTION_MAIN,null);intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolved=activity.packageManager.queryIntentActivities(intent,0)
            val packageManager=activity.packageManager
            for(item in resolved){
                // Entries with no activity or application info are skipped.
                val ai=item.activityInfo?.applicationInfo?:continue
                val name=getAppLabel(activity,ai.packageName)
                // An app whose icon cannot be loaded is left out of the list.
                val icon=try{packageManager.getApplicationIcon(ai.packageName)}catch(e: Exception){continue}
                val model=LockAppModel(name,ai.packageName,icon,false,c_2.I(name))
                // skip this app itself and system apps
                if(ai.packageName!=activity.packageName && (ai.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))<=0)apps.add(model)
            }
        }catch(e: Exception){}
        // If the launcher query fails, the apps gathered so far are returned, which may be none.
        return apps
    }



    companion object{

        // Recursively walks visible folders and collects every APK file, once per package name
        @JvmStatic
        fun collectApks(activity: Activity,pkgs:LinkedHashSet<String>,apps:ArrayList<AppScanItem>,dir: File){
            // listFiles gives null for unreadable paths and non-directories, which ends this
            // branch.
            val list=dir.listFiles()?:return
            for(file in list){
                // Hidden directories are not entered, and visible ones are walked in listing
                // order.
                if(file.isDirectory && !file.isHidden){collectApks(activity,pkgs,apps,file);continue}
                // Only regular files with an apk extension in any letter case go on, and a name
                // with no dot gives an empty extension.
                if(!file.isFile || !file.name.substringAfterLast('.',"").equals("apk",true))continue
                try{
                    val pm=activity.packageManager
                    val info=pm.getPackageArchiveInfo(file.absolutePath,PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA)
                    var icon:Drawable?=null;var labelText:String?=null;var pkg=""
                    // Pointing both source paths at the archive lets loadIcon and loadLabel read
                    // resources from a file that is not installed.
                    if(info!=null){val ai=info.applicationInfo;ai?.sourceDir=file.absolutePath;ai?.publicSourceDir=file.absolutePath
                        icon=ai?.loadIcon(pm);labelText=ai?.loadLabel(pm).toString();pkg=info.packageName}
                    // A package that has already been seen is skipped, but a blank package name is
                    // never treated as a duplicate.
                    if(!pkg.isBlank()&&pkg in pkgs)continue
                    // installed is true when the package lookup succeeds and false when it throws.
                    val installed=try{
                        if(Build.VERSION.SDK_INT>=33) pm.getPackageInfo(pkg,PackageManager.PackageInfoFlags.of(1))
                        else pm.getPackageInfo(pkg,PackageManager.GET_ACTIVITIES)
                        true
                    }catch(e: Exception){false}
                    val size=file.length()
                    // When no label was read, the display name falls back to gh.i.C(file).
                    apps.add(AppScanItem(labelText?:gh.i.C(file),pkg,icon,file.absolutePath,installed,sizeBytes=size,sizeText=TimeFormatter.formatBytes(2,size)))
                    // The package is recorded only after the item is added, so later archives of
                    // the same package are skipped.
                    pkgs.add(pkg)
                }catch(e: Exception){}
            }
        }
    }
}
