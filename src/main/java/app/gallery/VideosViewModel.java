/*
 * ViewModel for the video list holding a CacheDelegate, an ItemRepository and a JunkUseCase, with
 * one l0_2 referenced by both state and stateCopy, an i0 live data, a loading flag and an items
 * list that starts null.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0;

import app.cache.CacheDelegate;
import app.deviceinfo.JunkUseCase;
import hb.ItemRepository;

import java.util.List;

import wh.l0_2;
import wh.m0_2;

public final class VideosViewModel extends ViewModel {
    public final CacheDelegate repo;
    public final ItemRepository repoB;
    public final JunkUseCase session;
    public final l0_2 state = m0_2.a();
    public final l0_2 stateCopy = this.state;
    public final i0 liveData;
    public boolean loading;
    public List items;

    public VideosViewModel(CacheDelegate repo, ItemRepository repoB, JunkUseCase session) {
        this.repo = repo;
        this.repoB = repoB;
        this.session = session;
        // Same setup as the photos model, with the label "All Videos" passed to m0_2.b.
        m0_2.b("All Videos");
        this.liveData = new i0();
    }
 }
