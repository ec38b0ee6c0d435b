/*
 * ViewModel over three media repositories and a CacheDelegate that does its work in coroutines
 * launched through th.z_2.r. search launches a ScopedAction with the query and kind 21, passing
 * null context and last argument 3. loadItems and refreshItems launch a DuplicateScanCoroutine
 * with the given list, this model and the callback, passing ai.d_2.c as context and last argument
 * 2. state and stateCopy refer to one l0_2, and items starts null.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0;
import androidx.lifecycle.w0_2;

import app.ui.ScopedAction;
import app.cache.CacheDelegate;

import ie.AlbumRepository;
import ie.FolderRepository;
import ie.PhotoRepository;

import app.function.Function0;

import wh.l0_2;
import wh.m0_2;

import java.util.ArrayList;
import java.util.List;

public final class MediaListViewModel extends ViewModel {
    public final PhotoRepository repoA;
    public final AlbumRepository repoB;
    public final FolderRepository repoC;
    public final CacheDelegate repoD;
    public boolean loading;
    public final l0_2 state = m0_2.a();
    public final l0_2 stateCopy = this.state;
    public List items;
    public final i0 liveData = new i0();

    public MediaListViewModel(PhotoRepository repoA, AlbumRepository repoB, FolderRepository repoC, CacheDelegate repoD) {
        this.repoA = repoA;
        this.repoB = repoB;
        this.repoC = repoC;
        this.repoD = repoD;
    }

    public final void search(String query) {
        th.z_2.r(w0_2.h(this), null, null, new ScopedAction(this, query, null, 21), 3);
    }

    public final void loadItems(ArrayList items, Function0 onLoaded) {
        kotlinx.coroutines.CoroutineScope scope = w0_2.h(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = th.i0.a;
        // The callback is handed to the coroutine together with the list rather than run here.
        th.z_2.r(scope, ai.d_2.c, null, new DuplicateScanCoroutine(items, this, onLoaded, null, 0), 2);
    }

    public final void refreshItems(ArrayList items, Function0 onRefreshed) {
        kotlinx.coroutines.CoroutineScope scope = w0_2.h(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = th.i0.a;
        // This differs from loadItems only in the kind given to DuplicateScanCoroutine, 1 instead
        // of 0.
        th.z_2.r(scope, ai.d_2.c, null, new DuplicateScanCoroutine(items, this, onRefreshed, null, 1), 2);
    }
}
