// Stand-in for B4A's ListViewWrapper: a ListView of single-line rows styled after a template label;
// raises eventName_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final SingleLineLayout singleLineLayout = new SingleLineLayout();
	private final ArrayList<CharSequence> texts = new ArrayList<CharSequence>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return texts.size();
		}

		public Object getItem(int position) {
			return values.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/** A row is a copy of the template label, as tall as the item height. */
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView label = singleLineLayout.Label.getObject();
			TextView row = new TextView(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					singleLineLayout.itemHeight));
			row.setPadding(singleLineLayout.Label.getLeft(), singleLineLayout.Label.getTop(), 0, 0);
			row.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
			row.setTextColor(label.getTextColors());
			row.setGravity(label.getGravity());
			row.setTypeface(label.getTypeface());
			row.setText(texts.get(position));
			return row;
		}
	};

	public static class SingleLineLayout {
		/** The style of every row's text. */
		public LabelWrapper Label;
		private int itemHeight;

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new ListView(ba.context));
			getObject().setAdapter(adapter);
			singleLineLayout.itemHeight = Common.DipToCurrent(50);
			singleLineLayout.Label = new LabelWrapper();
			singleLineLayout.Label.Initialize(ba, "");
			singleLineLayout.Label.getObject().setLayoutParams(
					new BALayout.LayoutParams(Common.DipToCurrent(5), 0, -1, singleLineLayout.itemHeight));
			singleLineLayout.Label.setTextColor(Color.WHITE);
			singleLineLayout.Label.setGravity(Gravity.CENTER_VERTICAL);
		}
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(parent, eventName + "_itemclick", position, values.get(position));
				}
			});
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLineLayout;
	}

	public void AddSingleLine(CharSequence text) {
		AddSingleLine2(text, text);
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		texts.add(text);
		values.add(value);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		texts.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return texts.size();
	}
}
