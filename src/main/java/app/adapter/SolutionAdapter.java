/*
 * Backs a list widget with solution entries and renders each one as a numbered solution name in
 * item_auto_text. getCount reads the shared solutions list and treats null as empty. getView
 * reuses convertView and keeps the holder in its tag, so findViewById runs only when a row is
 * first inflated. getFilter returns a SolutionFilter that reads the same list and refreshes this
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mibevik.release.R;
import com.mibevik.release.http.response.SolutionBean;

import java.util.List;

public class SolutionAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Package-private so SolutionFilter can read it; a null list counts as zero rows.
     */
    List<SolutionBean.SolutionDetail> solutions;

    public SolutionAdapter(Context context, List<SolutionBean.SolutionDetail> solutions) {
        this.context = context;
        this.solutions = solutions;
    }

    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public int getCount() {
        return this.solutions == null ? 0 : this.solutions.size();
    }

    public Filter getFilter() {
        return new SolutionFilter(this);
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SolutionViewHolder holder;

        // Only a fresh view is inflated and given a holder; a recycled view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_auto_text, null);
            holder = new SolutionViewHolder();
            holder.textView = convertView.findViewById(androidx.viewpager.R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (SolutionViewHolder) convertView.getTag();
        }
        SolutionBean.SolutionContent solutionContent = this.solutions.get(position).getContent();
        // Numbers rows from 1: position 2 with name N shows as "3、N".
        holder.textView.setText(String.format("%d、%s", new Object[]{Integer.valueOf(position + 1), solutionContent.getSolutionName()}));
        return convertView;
    }

    class SolutionViewHolder {
        TextView textView;

        SolutionViewHolder() {
        }
    }
}
