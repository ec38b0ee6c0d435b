/*
 * ViewModel that keeps the photo, folder and album repositories it is given and creates one i0
 * live data holder; it starts no loading of its own.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0;

import ie.AlbumRepository;
import ie.FolderRepository;
import ie.PhotoRepository;

import wh.m0_2;

public final class AlbumViewModel extends ViewModel {
    public final PhotoRepository repoA;
    public final FolderRepository repoB;
    public final AlbumRepository repoC;
    public final i0 liveData;
    public AlbumViewModel(PhotoRepository repoA, FolderRepository repoB, AlbumRepository repoC) {
        this.repoA = repoA;
        this.repoB = repoB;
        this.repoC = repoC;

        m0_2.a();
        this.liveData = new i0();
        m0_2.a();
    }
}
