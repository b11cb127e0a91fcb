/*
 * A menu of four help topics, each of which opens its web page in WebActivity. onCreateView builds
 * the list labels and wires clicks to openPageByPosition, which maps the clicked position to a
 * link and title string and starts the activity with both as extras. The label array and the
 * switch must keep the same order, or a label would open another topic's page. The host must
 * implement OnHelpFragmentInteractionListener or attaching throws.
 */
package com.zalvario.wama.view.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalvario.wama.R;
import com.zalvario.wama.view.web.WebActivity;

public class HelpFragment extends Fragment {

    private OnHelpFragmentInteractionListener mListener;

    /**
     * The empty arguments bundle means getArguments() returns a bundle rather than null for
     * instances made here.
     */
    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        // Order matters: index 0 is documentation, 1 FAQ, 2 changelog and 3 API, matching the
        // cases in openPageByPosition.
        String[] menuArray = {
                getString(R.string.help_title_documentation),
                getString(R.string.help_title_faq),
                getString(R.string.help_title_changelog),
                getString(R.string.help_title_api)};

        // Each row uses the text_list_view layout, with the label shown in its view with id
        // R.id.label.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.text_list_view, R.id.label, menuArray);

        ListView helpList = view.findViewById(R.id.helpListView);

        helpList.setAdapter(adapter);

        helpList.setOnItemClickListener((parent, v, position, id) -> {
            // With four entries, any position of 4 or more returns early, so only positions 0 to 3
            // reach openPageByPosition.
            if (position > menuArray.length - 1) {
                return;
            }
            openPageByPosition(position);
        });

        return view;
    }

    private void openPageByPosition(int position) {
        String url;
        String title;
        switch (position) {
            case 0:
                url = getString(R.string.help_link_documentation);
                title = getString(R.string.help_title_documentation);
                break;
            case 1:
                url = getString(R.string.help_link_faq);
                title = getString(R.string.help_title_faq);
                break;
            case 2:
                url = getString(R.string.help_link_changelog);
                title = getString(R.string.help_title_changelog);
                break;
            case 3:
                url = getString(R.string.help_link_api);
                title = getString(R.string.help_title_api);
                break;
            // Any position other than 0 to 3 falls back to the home link and title; list clicks
            // never reach this case because of the bounds check.
            default:
                url = getString(R.string.help_link_home);
                title = getString(R.string.help_title_home);
        }
        // The link and title travel as the "webLink" and "webTitle" extras, so WebActivity must
        // read those exact keys.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("webLink", url);
        intent.putExtra("webTitle", title);
        startActivity(intent);
    }

    /**
     * Forwards to the host listener; after onDetach the listener is null and the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHelpFragmentInteractionListener) {
            mListener = (OnHelpFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHelpFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after detach so the fragment keeps no reference to the former host.
        mListener = null;
    }

    public interface OnHelpFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
