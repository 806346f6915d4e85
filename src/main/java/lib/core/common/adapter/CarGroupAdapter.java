/*
 * Feeds a two-level expandable list from company beans, each carrying its brand list in veh. The
 * group and child view methods inflate a row once, keep its views in a holder stored as the row's
 * tag, and on reuse only rewrite the text and the tick image from the bean's isSelect flag.
 * Counts, items and ids are all read straight from the list given to setData, and the ids are the
 * positions themselves.
 */
package lib.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;
import com.jallerio.yongcheuser.bean.SelectCarChilderBean;
import com.jallerio.yongcheuser.bean.SelectCarGroupBean;

import java.util.List;

/**
 * Two-level list of the car picker: each group is a source company, its children are the car
 * brands it offers. Groups and children show their isSelect flag as a tick; the screen sets the
 * flags on a child click and calls notifyDataSetChanged. Children are selectable so that the
 * list view delivers those clicks.
 */
public class CarGroupAdapter extends BaseExpandableListAdapter {

    public Context context;

    /**
     * Held by reference; the screen changes isSelect on these same beans, so a
     * notifyDataSetChanged is enough to show new ticks.
     */
    public List<SelectCarGroupBean> groups;

    public CarGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and redraws the list.
     */
    public void setData(List<SelectCarGroupBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A company without a veh list has no children.
        List<SelectCarChilderBean> children = groups.get(groupPosition).veh;
        return children == null ? 0 : children.size();
    }

    @Override
    public SelectCarGroupBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SelectCarChilderBean getChild(int groupPosition, int childPosition) {
        // No null check on veh: for a null list getChildrenCount is 0, so no child position is
        // asked for in that group.
        return groups.get(groupPosition).veh.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position, so children in different groups share ids; hasStableIds returns
        // false, so the list does not rely on ids following items.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // First use inflates and stores the holder as the tag; a recycled view gets its holder
        // back and skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        SelectCarGroupBean group = getGroup(groupPosition);
        holder.nameView.setText(group.companyName);
        // The tick is set on every bind, because a recycled view still shows the image of the row
        // it last held.
        holder.selectView.setImageResource(group.isSelect ? R.mipmap.icon_select_true : R.mipmap.icon_select_false);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_group_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        SelectCarChilderBean child = getChild(groupPosition, childPosition);
        holder.brandView.setText(child.brand);
        // Set on every bind for the same reason, so a reused child row never keeps another brand's
        // tick.
        holder.selectView.setImageResource(child.isSelect ? R.mipmap.icon_select_true : R.mipmap.icon_select_false);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView nameView;
        ImageView selectView;

        /**
         * Plain holder, not a RecyclerView one; it only caches the two views of a group row.
         */
        GroupViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.tv_company_name);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }

    class ChildViewHolder {
        TextView brandView;
        ImageView selectView;

        ChildViewHolder(View itemView) {
            brandView = itemView.findViewById(R.id.tv_brand);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
