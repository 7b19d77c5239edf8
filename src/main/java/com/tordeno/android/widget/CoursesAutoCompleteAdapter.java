/*
 * Supplies course suggestions to an auto-complete field, either from a server search by name near
 * the current location or from the home courses returned by Common.getCourses. Display names in
 * resultList and full JSON records in rawResults are kept parallel, so getRawItem(i) returns the
 * record behind getItem(i). The filter builds fresh lists on a worker thread, and publishResults
 * swaps them in on the UI thread. The nested text view filters on focus and on click, and shows or
 * hides the drop-down.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.WebRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
			
	private static final String TAG = "RoundProfileActivity";
	private ArrayList<String> resultList;
	private ArrayList<JSONObject> rawResults;
	private Context context;
	private Location myLocation;
	/**
	 * Each row is read with the name at index 0 and the id at index 1. The initializer runs after
	 * the super constructor, so getContext() is already available.
	 */
	private String[][] homeCourses = Common.getCourses(this.getContext());

	public static class CoursesAutoCompleteTextView extends AutoCompleteTextView implements View.OnClickListener
	{
		/**
		 * True until the first focus change, which hides the drop-down instead of showing it.
		 */
		boolean initialLoad = true;
		
		public CoursesAutoCompleteTextView(Context context) {
			super(context);
		}

		public CoursesAutoCompleteTextView(Context context, AttributeSet attrs) {
             super(context, attrs);
        }

        public CoursesAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
             super(context, attrs, defStyle);
        }

		@Override
		protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
			Log.d(TAG, "focused? " + focused);
			// Gaining focus filters the current text at once. Because enoughToFilter always
			// returns true, empty text is filtered too and yields the home courses.
			if (focused) {
				performFiltering(this.getText(), 0);
			} else {
				((CoursesAutoCompleteAdapter)this.getAdapter()).hideDropDown();
			}
			
			// The first focus change always hides the drop-down, even when focus was gained. Later
			// focus gains show it.
			if(initialLoad) {
				((CoursesAutoCompleteAdapter)this.getAdapter()).hideDropDown();
				initialLoad = false;
			} else if(focused) {
				((CoursesAutoCompleteAdapter)this.getAdapter()).showDropDown();
			}
		}

		@Override
		public boolean enoughToFilter() {
			return true;
		}

		@Override
		public void onClick(View v) {
			Log.d(TAG,"onClick: view=="+v.toString());
			
			// Compares class names, so only a view whose runtime class is exactly this class is
			// handled. A subclass or any other view falls through with nothing done.
			if(v.getClass().toString().contentEquals(CoursesAutoCompleteTextView.class.toString()))
			{
				Log.d(TAG,"Showing dropdown and input.");
				InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(v, 0);
				
				this.performFiltering(this.getText(), 0);
				showDropDown();
				return;
			}
		}
	}

	public CoursesAutoCompleteAdapter(Context context, int textViewResourceId, Location location) {
		super(context, textViewResourceId);
		this.context=context;
		this.myLocation = location;
		resultList = new ArrayList<String>();
		rawResults = new ArrayList<JSONObject>();
		
		//Show home courses...
		for(int i=0;i<homeCourses.length;i++) {
			String[] hc = homeCourses[i];
			
			JSONObject course = new JSONObject();
			try {
				course.put("course_name", hc[0]);
				course.put("course_id", hc[1]);
				course.put("short_code", "yes");
				resultList.add(course.getString("course_name"));
				rawResults.add(course);
			} catch (Exception e) {
				Log.e(TAG,"Issue with setting initial home courses");
			}
		}
		Log.d(TAG, "resultList size: "+resultList.size()+" rawResults size: "+rawResults.size());
	}

	@Override
	public int getCount() {
		// Size and items come from resultList rather than from the ArrayAdapter's own storage, so
		// positions line up with getRawItem.
		return resultList.size();
	}

	@Override
	public String getItem(int index) {
		return resultList.get(index);
	}
	
	public JSONObject getRawItem(int index) {
		return rawResults.get(index);
	}

	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The lists built on the worker thread are taken here, on the UI thread.
				if (results != null && results.values != null) {
					Pair<ArrayList<String>, ArrayList<JSONObject>> lists = (Pair<ArrayList<String>, ArrayList<JSONObject>>) results.values;
					resultList = lists.first;
					rawResults = lists.second;
				}
				if (results != null && results.count > 0) {
					notifyDataSetChanged();
				}
				else {
					notifyDataSetInvalidated();
				}			
			}
			
			/**
			 * Run the filter with no constraint, which yields the home courses.
			 */
			public void allResults() {
				performFiltering(null);
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// Set when the constraint equals a home course name character for character.
				// contentEquals compares a String with the content of any CharSequence.
				Boolean isHomeCourse = false;
				// New lists for publishResults: the adapter's own lists are read on the UI thread.
				ArrayList<String> resultList;
				ArrayList<JSONObject> rawResults = new ArrayList<JSONObject>();
				
				for(int i=0;i<homeCourses.length;i++) {
					String[] hc = homeCourses[i];
					if(constraint != null && hc[0].contentEquals(constraint)) {
						isHomeCourse = true;
					}
				}
				
				// Only a non-empty constraint that is not a home course name goes to the server. A
				// null constraint, an empty one, or an exact home course name gives the full home
				// course list.
				if (constraint != null && constraint.length() > 0 && isHomeCourse==false) {
					resultList = autocomplete(constraint.toString(), rawResults); // <-- Talks to the server
					filterResults.values = new Pair<>(resultList, rawResults);
					filterResults.count = resultList.size();
				}
				else {
					resultList = new ArrayList<String>();
					//No constraint else show home courses...
					for(int i=0;i<homeCourses.length;i++) {
						String[] hc = homeCourses[i];						
						JSONObject course = new JSONObject();
						try {
							course.put("course_name", hc[0]);
							course.put("course_id", hc[1]);
							course.put("short_code", "yes");
							resultList.add(course.getString("course_name"));
							rawResults.add(course);
						} catch (JSONException e) {
							Log.e(TAG,"Something that should never happen... just happened.");
							e.printStackTrace();
						}
					}
					filterResults.values = new Pair<>(resultList, rawResults);
					filterResults.count = resultList.size();
				}
				return filterResults;
			}
		};
		return filter;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return initView(position, convertView);
	}
	
	private View initView(int position, View convertView) {
		if(convertView == null)
			convertView = View.inflate(getContext(), android.R.layout.simple_list_item_1, null);
		
		final TextView tvText1 = (TextView)convertView.findViewById(android.R.id.text1);
		
		Log.d(TAG, "Rawresults size: "+rawResults.size());
		Log.d(TAG, "convertView: "+convertView.toString());
		Log.d(TAG, "tvText1: "+tvText1.toString());
		// If no records exist yet, the home courses are appended first so that position can index
		// rawResults.
		if(rawResults.size()==0) {
			setDefaults();
		}
		
		try {
			tvText1.setText(getRawItem(position).getString("course_name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	public void showDropDown() {
		if(resultList == null || resultList.size() < 1) {
			Log.d(TAG, "No results to show.");
		}
		// Set the visibility of the dropdown view.
		View dropDownView = getDropDownView(0, null, null);
		dropDownView.setVisibility(View.VISIBLE);
	}
	
	public void hideDropDown() {
		View dropDownView = getDropDownView(0, null, null);
		dropDownView.setVisibility(View.GONE);
	}
	
	public Location getLocation() {
		return myLocation;
	}
	
	/**
	 * The new location is used by the next server search. A null location makes searches return
	 * the home courses instead.
	 */
	public void setLocation(Location loc) {
		myLocation = loc;
	}
	
	public void setDefaults() {
		// Clears the ArrayAdapter's own storage, then appends the home courses to resultList and
		// rawResults without removing their current entries.
		this.clear();	
		//Show home courses...
		for(int i=0;i<homeCourses.length;i++) {
			String[] hc = homeCourses[i];
			
			JSONObject course = new JSONObject();
			try {
				course.put("course_name", hc[0]);
				course.put("course_id", hc[1]);
				course.put("short_code", "yes");
				resultList.add(course.getString("course_name"));
				rawResults.add(course);
			} catch (JSONException e) {
				Log.e(TAG,"Something that should never happen... just happened.");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the matched names and appends the matching JSON records to the caller's rawResults
	 * in the same order. The request runs synchronously, so this must run off the UI thread, as
	 * performFiltering does.
	 */
	private ArrayList<String> autocomplete(String input, ArrayList<JSONObject> rawResults) {
		ArrayList<String> resultList = new ArrayList<String>();

		// Without a location or input, this falls back to the home courses, which it adds to
		// rawResults.
		if(myLocation==null || input.length()==0) {//No constraint else show home courses...
			for(int i=0;i<homeCourses.length;i++) {
				String[] hc = homeCourses[i];						
				JSONObject course = new JSONObject();
				try {
					course.put("course_name", hc[0]);
					course.put("course_id", hc[1]);
					course.put("short_code", "yes");
					resultList.add(course.getString("course_name"));
					rawResults.add(course);
				} catch (JSONException e) {
					Log.e(TAG,"Something that should never happen... just happened.");
					e.printStackTrace();
				}
			}
			return resultList;
		}
		
		WebRequest wr = new WebRequest(this.context, context.getString(R.string.api_base_url));
		// Input is URI-encoded, and latitude and longitude go in as decimal text via %s. For
		// example, input "ab c" at location 1.5, 2.5 becomes
		// courses/search?by=name&q=ab%20c&lat=1.5&lng=2.5.
		String url = String.format("courses/search?by=name&q=%s&lat=%s&lng=%s",Uri.encode(input),myLocation.getLatitude(),myLocation.getLongitude());

		Log.d(TAG, url);

		// The arguments are the relative URL, authentication required, and the GET method. An
		// empty response, as WebRequest gives for most error codes, fails to parse below and
		// leaves both lists empty.
		String response = wr.executeSynchronous(url, "true", "get");
		Log.d(TAG, "Response: "+response);
		
		rawResults.ensureCapacity(response.length());

		try {
			JSONArray arr = new JSONArray(response);

			for (int i = 0; i < arr.length(); i++) {
				JSONObject c = arr.getJSONObject(i);
				// getString throws before either add, so a record without course_name ends the
				// loop and both lists keep the same length.
				resultList.add(c.getString("course_name"));
				rawResults.add(c);
			}
		} catch (JSONException e) {
			// Unparseable response: keep whatever was read so far.
		}

		return resultList;
	}

}
