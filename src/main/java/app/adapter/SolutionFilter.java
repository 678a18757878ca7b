/*
 * Runs filtering for SolutionAdapter. performFiltering runs off the UI thread under the Filter
 * contract. For a null constraint it returns an empty result; for any other constraint it returns
 * one entry per solution name, in list order. publishResults then asks the adapter to redraw,
 * without reading the results.
 */
package app.adapter;

import android.widget.Filter;

import com.mibevik.release.http.response.SolutionBean;

import java.util.ArrayList;
import java.util.List;

class SolutionFilter extends Filter {
    final SolutionAdapter adapter;

    SolutionFilter(SolutionAdapter solutionAdapter) {
        super();
        this.adapter = solutionAdapter;
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults results = new Filter.FilterResults();
        List<String> filterData = new ArrayList<>();
        if (charSequence != null) {

            for (SolutionBean.SolutionDetail detail : this.adapter.solutions) {
                filterData.add(detail.getContent().getSolutionName());
            }
        }
        // count matches the size of values: 3 solutions give a count of 3.
        results.count = filterData.size();
        results.values = filterData;
        return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        this.adapter.notifyDataSetChanged();
    }
}
