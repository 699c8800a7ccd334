/*
 * Handles Firebase Storage callbacks for the wallpaper screen, with the mode choosing the handler.
 * A listing result clears the shared MyApplication.wallpapers and starts a download-URL lookup for
 * every item. Each successful lookup is passed to WallpaperUrlCollector and then to a mode-0
 * WallpaperCallback, which attaches the adapter and hides the progress bar.
 */
package app.callbacks

import android.net.Uri
import android.view.View

import com.example.ramringtone.MyApplication
import com.example.ramringtone.ui.activity.WallpaperActivity
import com.google.firebase.storage.ListResult

import java.util.ArrayList

class WallpaperCallback(
    val activity: WallpaperActivity,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> handleSetAdapter(p1)
            else -> handleLoadList(p1)
        }
    }

    private fun handleLoadList(result: Any?){
        // A result that is not a ListResult throws ClassCastException here.
        result as ListResult
        val downloadUrls = ArrayList<Uri>()
        // The list is cleared before any lookup starts, so it holds only this listing's results.
        MyApplication.wallpapers.clear()
        // An empty folder has no lookups to wait for: the empty message shows at once.
        if (result.items.isEmpty()) handleSetAdapter(null)

        // Each lookup completes on its own, so with three items handleSetAdapter runs three times
        // and reassigns the adapter each time.
        for (fileRef in result.items) {
            fileRef.downloadUrl
                .addOnSuccessListener(TaskSuccessListener(1, WallpaperUrlCollector.INSTANCE))
                .addOnSuccessListener(TaskSuccessListener(2, WallpaperCallback(activity, 0)))
        }
    }

    private fun handleSetAdapter(downloadUrl: Any?){
        // A null value is accepted because the empty-folder path passes null.
        downloadUrl as Uri?
        activity.recyclerView!!.adapter = activity.wallpaperAdapter

        if (MyApplication.wallpapers.isEmpty()) {
            activity.progressBar!!.visibility = View.GONE
            activity.noImageMessage!!.visibility = View.VISIBLE
        } else {
            activity.noImageMessage!!.visibility = View.GONE
            activity.progressBar!!.visibility = View.GONE
        }
    }
}
