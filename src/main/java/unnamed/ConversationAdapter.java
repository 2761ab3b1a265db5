/*
 * Binds conversation lines into chat-style rows, showing each line's text and translation on the
 * left or right by speaker. Two pieces of state shape each row: sexPractice picks which side, if
 * any, shows the recorded text, and currIndex, when not -1, hides rows past the current line and
 * marks the current one as active. Both setters only store values, so rows change only when they
 * are bound again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.adapter.holder.ConversationHolder;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final String TAG = ConversationAdapter.class.getSimpleName();
	private Context context;
	private List<Object> list;
	private AppSettings japanPref;
	/**
	 * -1 turns off the step-through view; otherwise the row index of the line being practised.
	 */
	private int currIndex = -1;
	/**
	 * 0 practises the right side, 1 the left; any other value, including the default -1, shows no
	 * recording text.
	 */
	private int sexPractice = -1;

	public ConversationAdapter(Context context, List<Object> list) {
		this.context = context;
		this.list = list;
		japanPref = new AppSettings(context);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Object obj = list.get(position);

		if (obj instanceof Conversation) {
			Conversation obConversation = (Conversation) obj;
			ConversationHolder mHolder = (ConversationHolder) viewHolder;


			// Exact, case-sensitive match; every other speaker label goes to the right.
			if (obConversation.getPerson().equals("Male 1")) {
				mHolder.getIvPersonLeft().setVisibility(View.VISIBLE);
				mHolder.getLlContentLeft().setVisibility(View.VISIBLE);
				mHolder.getTvMsgLeft().setVisibility(View.VISIBLE);

				mHolder.getIvPersonRight().setVisibility(View.GONE);
				mHolder.getLlContentRight().setVisibility(View.GONE);
			} else {
				mHolder.getIvPersonLeft().setVisibility(View.GONE);
				mHolder.getLlContentLeft().setVisibility(View.GONE);

				mHolder.getIvPersonRight().setVisibility(View.VISIBLE);
				mHolder.getLlContentRight().setVisibility(View.VISIBLE);
				mHolder.getTvMsgRight().setVisibility(View.VISIBLE);
			}

			// Holders are reused, so these views are reset to hidden on each bind before the rules
			// below may show them again.
			mHolder.getSpvLeft().setVisibility(View.GONE);
			mHolder.getSpvRight().setVisibility(View.GONE);
			mHolder.getTvRecordingRight().setVisibility(View.GONE);
			mHolder.getTvRecordingLeft().setVisibility(View.GONE);

			mHolder.getTvMsgLeft().setText(obConversation.getJa());
			mHolder.getTvMsgRight().setText(obConversation.getJa());
			mHolder.getTvMeanLeft().setText(LessonUtils.getConversationNameTrans(obConversation, japanPref.getNativeLanguage() ));
			mHolder.getTvMeanRight().setText(LessonUtils.getConversationNameTrans(obConversation, japanPref.getNativeLanguage()));

			mHolder.getTvRecordingLeft().setText(obConversation.getTextRecord());
			mHolder.getTvRecordingRight().setText(obConversation.getTextRecord());
			switch (sexPractice) {
				case 0:
					mHolder.getTvRecordingRight().setVisibility(View.VISIBLE);
					break;
				case 1:
					mHolder.getTvRecordingLeft().setVisibility(View.VISIBLE);
					break;
			}
			// Example: currIndex 2, sexPractice 0 shows rows 0 and 1, gives row 2 the active frame
			// with spvRight shown in place of its right message and recording text, and hides rows
			// 3 onward.
			if (currIndex > -1) {
				if (position > currIndex) {
					viewHolder.itemView.setVisibility(View.GONE);
				} else {
					viewHolder.itemView.setVisibility(View.VISIBLE);
					if (position == currIndex) {
						mHolder.getFlActive().setVisibility(View.VISIBLE);

						switch (sexPractice) {
							case 0:
								mHolder.getTvRecordingRight().setVisibility(View.GONE);
								mHolder.getSpvRight().setVisibility(View.VISIBLE);
								mHolder.getTvMsgRight().setVisibility(View.GONE);
								break;
							case 1:
								mHolder.getTvRecordingLeft().setVisibility(View.GONE);
								mHolder.getSpvLeft().setVisibility(View.VISIBLE);
								mHolder.getTvMsgLeft().setVisibility(View.GONE);
								break;

						}

					} else {
						mHolder.getFlActive().setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		// Every item gets a conversation row layout; items that are not Conversation are left
		// unbound.
		return new ConversationHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, group, false));
	}

	public void setCurrIndex(int currIndex) {
		this.currIndex = currIndex;
	}

	public void setSexPractice(int sexPractice) {
		this.sexPractice = sexPractice;
	}
}
