/*
 * ViewModel for the photo list holding two ItemRepository instances and a JunkUseCase, with one
 * l0_2 shared by state and stateCopy, an i0 live data, a loading flag and an items list.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0;

import app.deviceinfo.JunkUseCase;
import hb.ItemRepository;

import java.util.List;

import wh.l0_2;
import wh.m0_2;

public final class PhotosViewModel extends ViewModel {
    public final ItemRepository repoA;
    public final ItemRepository repoB;
    public final JunkUseCase session;
    public final l0_2 state = m0_2.a();
    public final l0_2 stateCopy = this.state;
    public final i0 liveData;
    public boolean loading;
    /**
     * items stays null until other code assigns it.
     */
    public List items;

    public PhotosViewModel(ItemRepository repoA, ItemRepository repoB, JunkUseCase session) {
        this.repoA = repoA;
        this.repoB = repoB;
        this.session = session;
        m0_2.b("All Photos");
        this.liveData = new i0();
    }
 }
