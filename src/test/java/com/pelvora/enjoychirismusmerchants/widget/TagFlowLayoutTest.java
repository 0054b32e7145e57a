/*
 * Exercises the tag selection of TagFlowLayout, with the max_select limit set through a
 * Robolectric attribute set. LabelAdapter creates one TextView per tag, can select a flagged tag
 * from inside getView, and logs the selection callbacks as "+n" and "-n". The first test checks
 * that single choice moves the selection to the tapped tag, reporting the unselect before the new
 * select. The second test checks that with a limit of two, a third tap is ignored, and that
 * tapping a selected tag unselects it and frees a place.
 */
package com.pelvora.enjoychirismusmerchants.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.FlowLayout;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagAdapter;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    /** Like the app's ProjectLabelTagAdapter: a tag flagged in the data selects itself in getView. */
    static class LabelAdapter extends TagAdapter<String> {
        /**
         * Kept so that getView can create views in the layout's context and select the flagged
         * position on that same layout.
         */
        final TagFlowLayout layout;
        final List<String> events = new ArrayList<>();
        /**
         * Null until a test sets it; title.equals(null) is false, so no tag is selected until
         * then.
         */
        String flagged;

        LabelAdapter(TagFlowLayout layout, List<String> data) {
            super(data);
            this.layout = layout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String title) {
            TextView view = new TextView(layout.getContext());
            view.setText(title);
            if (title.equals(flagged)) {
                // The flagged tag is marked on the layout and also stored in the adapter's
                // selected list; the "+1" that the first test expects before any tap comes from
                // this path.
                layout.setSelectView(position);
                layout.getAdapter().setSelectedList(position);
            }
            return view;
        }

        @Override
        public void onItemSelected(int position, View view) {
            events.add("+" + position);
        }

        @Override
        public void onItemUnselected(int position, View view) {
            events.add("-" + position);
        }
    }

    /**
     * max_select is passed as a string attribute value; "1" gives single choice and "2" allows two
     * tags.
     */
    private static TagFlowLayout layout(String maxSelect) {
        return new TagFlowLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.max_select, maxSelect).build());
    }

    @Test
    public void singleChoiceMovesTheStoredSelectionToTheTappedTag() {
        TagFlowLayout prices = layout("1");
        LabelAdapter adapter = new LabelAdapter(prices, Arrays.asList("98", "128", "198"));
        prices.setAdapter(adapter);
        adapter.flagged = "128";
        // notifyDataChanged calls getView again for every tag, so 128 at position 1 now gets
        // selected.
        adapter.notifyDataChanged();
        assertEquals(new HashSet<>(Arrays.asList(1)), prices.getSelectedList());

        // With a limit of 1, tapping position 2 unselects position 1 first ("-1") and then selects
        // 2 ("+2").
        prices.getChildAt(2).performClick();

        assertEquals(new HashSet<>(Arrays.asList(2)), prices.getSelectedList());
        assertEquals(Arrays.asList("+1", "-1", "+2"), adapter.events);
        assertTrue(prices.getChildAt(2).isSelected());
        assertFalse(prices.getChildAt(1).isSelected());
    }

    @Test
    public void tapsBeyondTheLimitAreIgnoredAndASecondTapUnselects() {
        TagFlowLayout labels = layout("2");
        LabelAdapter adapter = new LabelAdapter(labels, Arrays.asList("肩颈", "足疗", "推拿"));
        labels.setAdapter(adapter);

        labels.getChildAt(0).performClick();
        labels.getChildAt(1).performClick();
        // Two tags are already selected, so this third tap changes nothing and the set stays {0,
        // 1}.
        labels.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), labels.getSelectedList());

        // A tap on a selected tag unselects it, so the next tap on tag 2 now fits within the
        // limit: {1, 2}.
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), labels.getSelectedList());
    }
}
