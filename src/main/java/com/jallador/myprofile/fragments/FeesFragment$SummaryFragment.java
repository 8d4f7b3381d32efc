package com.jallador.myprofile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.models.FeeStatement$Data$Summary;

/**
 * Page showing five fee totals taken from the summary passed in the arguments.
 */
public class FeesFragment$SummaryFragment extends Fragment {
    private static final String ARG_SUMMARY
            = FeesFragment$SummaryFragment.class.getSimpleName();

    private FeeStatement$Data$Summary summary;

    @Bind(R.id.totalpayable)
    TextView totalpayable;
    @Bind(R.id.totalpaid)
    TextView totalpaid;
    @Bind(R.id.totaloverdue)
    TextView totaloverdue;
    @Bind(R.id.totaloutstanding)
    TextView totaloutstanding;
    @Bind(R.id.totalfine)
    TextView totalfine;

    /**
     * The summary is stored as a Serializable argument. Null is accepted, and the totals then keep
     * their layout text.
     */
    public static FeesFragment$SummaryFragment newInstance(FeeStatement$Data$Summary summary) {
        FeesFragment$SummaryFragment fragment = new FeesFragment$SummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUMMARY, summary);
        fragment.b(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_fees_summary, container, false);
        ButterKnife.bind(this, fragment);

        // Every total is formatted the same way, through Double.valueOf and formatCurrency with
        // true. A null summary skips all five.
        if (summary != null) {
            totalpayable.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tap), true));
            totalpaid.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tapd), true));
            totaloverdue.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.taoe), true));
            totaloutstanding.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.tao), true));
            totalfine.setText(ProfileDataLoader.formatCurrency(Double.valueOf(summary.taf), true));
        }
        return fragment;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // Without arguments, summary stays null and onCreateView fills nothing.
        if (b() != null) {
            summary = (FeeStatement$Data$Summary) b().getSerializable(ARG_SUMMARY);
        }
    }
}
