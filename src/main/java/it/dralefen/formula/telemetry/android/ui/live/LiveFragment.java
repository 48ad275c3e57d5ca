/*
 * Shows a live web page in an embedded WebView with JavaScript enabled. Each time the fragment
 * resumes, it syncs the home screen's start/stop button with the UDP service's static isActive
 * flag.
 */
package it.dralefen.formula.telemetry.android.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import it.dralefen.formula.telemetry.android.databinding.FragmentLiveBinding;
import it.dralefen.formula.telemetry.android.ui.home.HomeFragment;
import it.dralefen.formula.telemetry.android.util.UdpServerService;

public class LiveFragment extends Fragment {

    private FragmentLiveBinding binding;
    private WebView webview;
    private static final String TAG = "LiveFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLiveBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        webview = binding.webviewLive;
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("https://www.live-timing.example/live");

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the service is inactive, UpdateStopButton is called; when it is active,
        // UpdateStartButton is called, via the static listener on HomeFragment.
        if (!UdpServerService.isActive) {
            HomeFragment.homelistener.UpdateStopButton();
        } else {
            HomeFragment.homelistener.UpdateStartButton();
        }
    }
}
