/*
 * Shows the shared log text in a TextView and replaces the whole text on each update from the
 * activity-scoped LogViewModel.
 */
package it.dralefen.formula.telemetry.android.ui.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import it.dralefen.formula.telemetry.android.databinding.FragmentLogBinding;

public class LogFragment extends Fragment {

    private FragmentLogBinding binding;
    private TextView logView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Scoping to the activity makes this the same LogViewModel instance that other parts of
        // the activity write log lines into.
        LogViewModel logViewModel =
                new ViewModelProvider(requireActivity()).get(LogViewModel.class);

        binding = FragmentLogBinding.inflate(inflater, container, false);
        logView = binding.logText;
        RelativeLayout root = binding.getRoot();

        // Tying the observer to the view lifecycle stops updates once the view is destroyed, so
        // the stale logView is never touched.
        logViewModel.getLog().observe(getViewLifecycleOwner(), s -> logView.setText(s));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
