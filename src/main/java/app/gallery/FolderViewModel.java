/*
 * ViewModel that launches a MediaScanCoroutine over this model in the scope w0_2.h returns, with
 * mode 0 for loadNext and mode 1 for loadPrevious; state and stateCopy are one l0_2 object, which
 * getCurrentMediaList returns.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0_2;

import ie.AlbumRepository;

import wh.l0_2;
import wh.m0_2;

public final class FolderViewModel extends ViewModel {
    public final AlbumRepository repo;

    public boolean loading;
    public final l0_2 state = m0_2.a();
    /**
     * stateCopy refers to the same object as state, not a copy, so readers see every update.
     */
    public final l0_2 stateCopy = this.state;

    public FolderViewModel(AlbumRepository repo){
        this.repo = repo;
    }

    public final void loadNext() {
        th.z_2.r(w0_2.h(this), null, null, new MediaScanCoroutine(this, null, 0), 3);
    }

    public final void loadPrevious() {
        th.z_2.r(w0_2.h(this), null, null, new MediaScanCoroutine(this, null, 1), 3);
    }

    // The names the trash screen uses for the list and the two loads.
    public final l0_2 getCurrentMediaList() {
        return stateCopy;
    }

    /**
     * loadPhotos and loadVideos only alias loadNext and loadPrevious, so photos use mode 0 and
     * videos mode 1.
     */
    public final void loadPhotos() {
        loadNext();
    }

    public final void loadVideos() {
        loadPrevious();
    }
}
