package app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmedex.viatv.ott.R;

import o0.m.b.m;

import s0.t.c.h;

/**
 * Static screen with no state of its own; it only inflates its layout.
 */
public final class HomeFragment extends m {
    public HomeFragment() {
    }

    @Override // o0.m.b.m
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
    }

    @Override // o0.m.b.m
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.e(inflater, "inflater");
        // Passing false returns the view unattached; the container only supplies layout
        // parameters.
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        h.d(inflate, "inflater.inflate(R.layout.fragment_home, container, false)");
        return inflate;
    }
}
