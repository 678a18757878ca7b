/*
 * Shows news items as rows with an optional thumbnail card. A tap opens the item in
 * BrowserActivity, with the URL built from the host URL and the item's id, and the row's title
 * text view serves as the shared element of the screen transition.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import com.hw.ycshareelement.YcShareElement;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.glide.GlideUtils;
import com.mibevik.release.http.response.NewsBean;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.ui.activity.BrowserActivity;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.TextViewStateSaver;

public final class NewsAdapter extends BaseRecyclerAdapter<NewsBean> {

    public NewsAdapter(Context context) {
        super(context);
    }


    /**
     * The URL is the host URL directly followed by the id, with no separator added, so any
     * separator must already be part of the host URL.
     */
    private void openNews(String title, View view, String noticeStringID) {
        Intent intent = new Intent(getContext(), BrowserActivity.class);
        intent.putExtra("title", title);
        String contentUrl = AppEnvironment.getHostUrl() + noticeStringID;
        intent.putExtra("url", contentUrl);

        // Casts the adapter's context to Activity, so the adapter must be created with an activity
        // context for taps to work.
        Bundle bundle = YcShareElement.buildOptionsBundle((Activity) getContext(), () -> new ShareElementInfo[]{
                new ShareElementInfo<>(view, new TextViewStateSaver())
        });
        ContextCompat.startActivity(getContext(), intent, bundle);


    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder();
    }

    /**
     * The view fields are bound from item_notice through BindView annotations.
     */
    final class NewsViewHolder extends BaseRecyclerAdapter<NewsBean>.BaseViewHolder {

        @BindView(R.id.item_layout)
        View itemLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_news_type)
        TextView tvNewsType;
        @BindView(R.id.tv_look_time)
        TextView tvLookTime;
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.cardView)
        CardView cardView;

        NewsViewHolder() {
            super(R.layout.item_notice);
        }

        @Override
        public void bind(int position) {
            NewsBean model = getItem(position);
            // The thumbnail card shows only when the item has a non-empty thumbnail URL; otherwise
            // the whole card is hidden, not just left empty.
            if (!TextUtils.isEmpty(model.getThumbImage())) {
                GlideUtils.loadImage(getContext(), model.getThumbImage(), imageView);
                cardView.setVisibility(View.VISIBLE);
            }else {
                cardView.setVisibility(View.GONE);
            }
            tvTitle.setText(model.getNewsTitle());
            tvNewsType.setText(model.getNewsTypeText());
            // Example: 12 views gives "12次观看 | " followed by the item's date text.
            tvLookTime.setText(String.format("%s次观看 | %s", model.getViewTimes(), model.getNewsDate()));
            // The title text becomes the view's transition name, matching the shared element that
            // openNews passes for the transition.
            ViewCompat.setTransitionName(tvTitle, model.getNewsTitle());
            // The id is looked up again at tap time through the position captured when the row was
            // bound.
            itemLayout.setOnClickListener(view -> openNews(model.getNewsTitle(), tvTitle, getItem(position).getId()));
        }
    }
}
