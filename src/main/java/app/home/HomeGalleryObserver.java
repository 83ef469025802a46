/*
 * Refreshes the home file list whenever the observed model changes. It toggles the empty view and
 * copies the view model's items into home.pdfList. On the first call it builds the list UI; on
 * later calls it pushes the new list into the existing adapter. Either way it clears
 * Home.isRefreshing, which the long-press listeners check before starting selection.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.imagetopdfconverter.adapter.HomeRecycler;
import com.quaverel.imagetopdfconverter.fragment.home.Home;
import com.quaverel.imagetopdfconverter.fragment.home.GalleryScrollListener;

import java.util.ArrayList;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import app.model.GrandModel;
import insets.InsetsFastScrollListener;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppState;

public final class HomeGalleryObserver implements Observer {
    public final Home home;

    public HomeGalleryObserver(Home home) {
        this.home = home;
    }

    @Override
    public final void onChanged(Object obj) {
        Home home = this.home;
        GrandModel pdfFolderModel = (GrandModel) obj;
        Home.Companion companion = Home.Companion;
        Intrinsics.checkNotNullParameter(home, "this$0");

        // A null model with no files shows the empty state, and a non-null model hides it.
        if (pdfFolderModel == null) {
            if (home.getHomeViewModel().getItems().isEmpty()) {
                home.showEmptyView(true);
            }
        } else {
            home.showEmptyView(false);
        }
        // The list is refilled in place rather than replaced, and on the first run this same
        // object is passed to the new adapter.
        home.pdfList.clear();
        home.pdfList.addAll(home.getHomeViewModel().getItems());

        HomeRecycler recycler = home.homeAdapter;
        // A null adapter means this is the first call. The code creates the adapter, a one-column
        // grid, a fast scroller with inset handling, and both scroll listeners.
        if (recycler == null) {

            ArrayList arrayList = home.pdfList;
            Context requireContext = home.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

            home.homeAdapter = new HomeRecycler(requireContext, home, home, arrayList);
            // Stable ids are set before the adapter is attached, because RecyclerView rejects
            // changing them once observers are registered.
            home.homeAdapter.setHasStableIds(true);

            RecyclerView recyclerView = home.getBinding().recyclerView;
            recyclerView.setLayoutManager(new GridLayoutManager(home.requireContext(), 1));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(home.homeAdapter);

            FastScrollerBuilder builder = new FastScrollerBuilder(home.getBinding().recyclerView);
            builder.useDefaultStyle();
            FastScroller fastScroller = builder.build();
            home.getBinding().recyclerView.setOnApplyWindowInsetsListener(new InsetsFastScrollListener(home.getBinding().recyclerView, fastScroller));

            home.getBinding().recyclerView.setOnScrollChangeListener(new HomeScrollListener(home));

            home.getBinding().recyclerView.addOnScrollListener(new GalleryScrollListener(home));
        } else {
            AppState.Companion appStateCompanion = AppState.Companion;
            // Later calls clear the app-wide needsRefresh flag and hand the refreshed list to the
            // existing adapter.
            AppState.needsRefresh = false;
            recycler.updateList(home.pdfList);
        }
        Home.isRefreshing = false;
    }
}
