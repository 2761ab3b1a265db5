/*
 * Lists Conversation entries in a RecyclerView under sticky headers that group rows by category
 * id. Each header shows that category's translated name, read through the database helper. Each
 * row shows the Japanese text, romaji, a translation parsed for the current personType and a
 * five-star rating. Its four buttons pass the list and position to an
 * OnCommunicationClickListener. setCurrIndex and setPersonType do not notify the adapter, so their
 * effect only shows on rows bound afterwards.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.adapter.holder.CommnicationHolder;

import java.util.List;

public class CommunicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder>  {
    private Context context;
    private List<Object> list;
    private AppSettings japanPref;
    private JapaneseDbHelper dbUserHelper;
    /**
     * Passed to LessonUtils.parseTextTrans when the translation is built, with a default of 1.
     */
    private int personType = 1;
    /**
     * Position of the highlighted row; -1 means no row is marked, and then the active frame's
     * visibility is left as it was.
     */
    private int currIndex = -1;

    public CommunicationListAdapter(Context context, List<Object> list) {
        super();
        this.context = context;
        this.list = list;
        japanPref = new AppSettings(context);
        dbUserHelper = new JapaneseDbHelper(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object obj = list.get(position);
        if (obj instanceof Conversation) {
            Conversation item = (Conversation) obj;
            CommnicationHolder commnicationHolder = (CommnicationHolder) holder;
            commnicationHolder.getTvTitle().setText(item.getJa());
            commnicationHolder.getTvDesc().setText(LessonUtils.parseTextTrans(context, LessonUtils.getConversationNameTrans(item, japanPref.getNativeLanguage()), personType));
            commnicationHolder.getTvRomaji().setText(item.getRomaji());

            commnicationHolder.getIvRead().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClickReadItem(list, position);
                }
            });
            commnicationHolder.getIvSpeakSlow().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClickSpeakSlowItem(list, position);
                }
            });
            commnicationHolder.getIvSpeak().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClickSpeakItem(list, position);
                }
            });
            commnicationHolder.getIvMore().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClickMoreItem(list, position);
                }
            });
            // Passes all five star views together with the conversation's star count to
            // LessonUtils.setStar.
            LessonUtils.setStar(commnicationHolder.getIvStar1(), commnicationHolder.getIvStar2(), commnicationHolder.getIvStar3(), commnicationHolder.getIvStar4(), commnicationHolder.getIvStar5(), item.getNumStar());

            //Cap nhat voca dang tu hoc
            if (currIndex > -1) {
                // With currIndex 3, row 3 shows the active frame and every other bound row hides
                // it, which also clears the mark from recycled holders.
                if (position == currIndex) {
                    commnicationHolder.getFlActive().setVisibility(View.VISIBLE);
                } else {
                    commnicationHolder.getFlActive().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(context).inflate(R.layout.item_communication, parent, false);
        return new CommnicationHolder(vh);
    }

    private final int TYPE_HEADER = 0;
    private final int TYPE_COMMUNICATION = 1;

    @Override
    public int getItemViewType(int position) {
        Object obj = list.get(position);
        return obj instanceof Conversation ? TYPE_COMMUNICATION : TYPE_COMMUNICATION;
    }

    @Override
    public long getItemId(int position) {
        Object obj = list.get(position);
        // Ids come from the item's hashCode, widened from int to long, so items that are equal
        // share an id.
        return obj.hashCode();
    }

    @Override
    public long getHeaderId(int position) {
        Object obj = list.get(position);
        // Rows with the same category id fall under one sticky header, and items that are not
        // Conversation return -1.
        if (obj instanceof Conversation) {
            Conversation item = (Conversation) obj;
            return item.getCategoryId();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View vh = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_header, parent, false);
        return new BindingViewHolder(vh);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView;
        Object obj = list.get(position);
        if (obj instanceof Conversation) {
            Conversation item = (Conversation) obj;
            // Loads the category by id from the database on every header bind, then translates its
            // name into the native language.
            textView.setText(LessonUtils.getCategoryNameTrans(dbUserHelper.getCategory(item.getCategoryId()), japanPref.getNativeLanguage()));
        }
        // The gradient background is set whether or not the item was a Conversation.
        viewholder.itemView.setBackgroundResource(LessonUtils.getGradientResource());
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    //Custom
    private OnCommunicationClickListener onClickItemListener;

    public void setOnClickItemListener(OnCommunicationClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Each callback receives the adapter's whole backing list plus the position that was clicked.
     */
    public interface OnCommunicationClickListener {
        public void onClickItem(List<Object> list, int position);
        public void onClickReadItem(List<Object> list, int position);
        public void onClickSpeakSlowItem(List<Object> list, int position);
        public void onClickSpeakItem(List<Object> list, int position);
        public void onClickMoreItem(List<Object> list, int position);
    }
}
