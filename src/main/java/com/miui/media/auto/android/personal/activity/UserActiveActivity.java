/*
 * Shows the user's activity feed in a NewsFeedFragment, with a right-side drawer of tags. Tapping
 * a tag sends its id to the fragment as a keyword, marks it as the only selected tag and closes
 * the drawer. onCreate binds views before setupStatusBar, because refreshEditState writes to left,
 * right and delTv. The editMode flag and the presenter field are shared by click handling, back
 * handling and refreshEditState. After the right button is tapped, presenter holds the fragment's
 * feed presenter instead of the tag presenter.
 */
package com.miui.media.auto.android.personal.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.android.core.entity.InfoTag;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.merge.PlainMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.InfoTagDataSource;
import com.miui.media.auto.android.personal.fragment.NewsFeedFragment;
import com.miui.media.auto.android.personal.vo.UserTagViewObject;

import java.util.List;

public class UserActiveActivity extends BaseActivity {

	@BindView(R.id.left)
	TextView left;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.top_title)
	TextView top_title;
	@BindView(R.id.right)
	TextView right;
	@BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.drawer_layout)
    AutoDrawerLayout mDrawerLayout;
    
    /**
     * Feed fragment placed in content_rl; set in setupStatusBar and set to null in
     * releaseResources.
     */
    private NewsFeedFragment listFragment;
    
    /**
     * Starts as the anonymous tag presenter built in initPresenter. The right-button branch of
     * onViewClicked replaces it with the fragment's feed presenter, and onBackPressed and
     * releaseResources then act on that one.
     */
    private RemovePresenter presenter;
    /**
     * True while the feed is in select mode; refreshEditState reads it to pick the cancel/delete
     * header or the back-arrow/edit header.
     */
    private boolean editMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_post);
		bindViews();
		setupStatusBar();
		initPresenter();
	}

	private void setupStatusBar() {
		title.setText(R.string.user_active);
		top_title.setText(R.string.user_active_arcitle);
		refreshEditState();
		// The fragment manager is checked first so that a fragment it has restored is reused
		// rather than a second one being added to the same container.
		listFragment = (NewsFeedFragment) this.getSupportFragmentManager().findFragmentById(R.id.content_rl);
		if (listFragment == null) {
			listFragment = new NewsFeedFragment();
			this.getSupportFragmentManager().beginTransaction().add(R.id.content_rl, listFragment).commit();
		}
		// Edge tracking is off and the scrim is transparent; in the code here the drawer is opened
		// from the filter_tv click.
		mDrawerLayout.setEdgeTrackingEnabled(false);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setInterceptForTap(true);
        // Every callback only logs; drawer events do not change any state here.
        mDrawerLayout.addDrawerListener(new AutoDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            	Log.d("UserActiveActivity", "onDrawerSlide:");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            	Log.d("UserActiveActivity", "onDrawerOpened:");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            	Log.d("UserActiveActivity", "onDrawerClosed:");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            	Log.d("UserActiveActivity", "onDrawerStateChanged:");
            }
        });
	}
	
	private void initPresenter() {
		// This presenter feeds the tag list in the drawer; loadInitialData starts the tag list.
		presenter = new RemovePresenter(new CollectionViewPresenter((CommonCollectionView) findViewById(R.id.collection_view)), new InfoTagDataSource(),
                null, new PlainMerge()) {
            @Override
            public void init() {
                super.init();
                // The binder turns each InfoTag into a UserTagViewObject, and clicks on those
                // items with the vo_action_id_click action are routed to onTagSelected.
                registerBinder(InfoTag.class, UserTagViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, InfoTag.class, this::onTagSelected);

               
            }

            // Returns early if the tag, its view object or that object's data is null, so a
            // half-bound item never changes the keyword or the selection.
            void onTagSelected(Context context, int index, InfoTag data, ViewObject<?> viewObject) {
                if (data == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                if(listFragment != null){
                	listFragment.setKeyword(data.getId());
                }
                if(mDrawerLayout != null){
                	mDrawerLayout.closeDrawer(Gravity.END);
                }
                
                // Clears isSelected on every UserTagViewObject and notifies each one before
                // marking the tapped one. This keeps at most one tag highlighted. For example,
                // with tag 1 selected, tapping tag 3 clears tag 1 and then sets tag 3.
                List<ViewObject> tagList = this.view.getItems();
                for(int i = 0;i < tagList.size(); i++){
                	ViewObject tag = tagList.get(i);
                	if(tag instanceof UserTagViewObject){
                		((UserTagViewObject)tag).isSelected = false;
                		tag.notifyChanged();
                	}
                }
                // The cast of viewObject relies on the binder above, which creates a
                // UserTagViewObject for each InfoTag.
                data.setSelected(true);
                ((UserTagViewObject) viewObject).isSelected = true;
                viewObject.replaceBy(viewObject);
            }
            
            // Initial loading is just start() on the presenter.
            @Override
            public void loadInitialData() {
                start();
            }
        };
        // init must run before loadInitialData so that the binder and click adapter are registered
        // before any tag items arrive.
        presenter.init();
        presenter.loadInitialData();
	}

	@OnClick({ R.id.left, R.id.right, R.id.del_tv,R.id.filter_tv,R.id.post_close_tv })
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.left) {
			this.onBackPressed();
		} else if (id == R.id.filter_tv) {
			mDrawerLayout.openDrawer(Gravity.RIGHT);
		}else if (id == R.id.post_close_tv) {
			mDrawerLayout.closeDrawer(Gravity.END);
		} else if (id == R.id.right) {
			// Outside select mode, the tap enters it, sets mode 2, shows the all-select label and
			// switches to the edit header. Inside select mode, it reads isSelected: true gives the
			// all-select label and mode 2, false gives the cancel label and mode 1.
			if (listFragment != null) {
				presenter = listFragment.getFeedPresenter();
				Log.d("UserActiveActivity", "presenter.hasSelectOpen():"+presenter.isSelectShow());
				if(presenter.isSelectShow()){
					Log.d("UserActiveActivity", "presenter.hasSelectAll():"+presenter.isSelected());
					if(presenter.isSelected()){
						right.setText(R.string.user_all_select);
						presenter.setSelectMode(2);
					} else {
						right.setText(R.string.user_cancel_all_select);
						presenter.setSelectMode(1);
					}
				}else {
					right.setText(R.string.user_all_select);
					presenter.enterSelectMode();
					presenter.setSelectMode(2);
					editMode = true;
					refreshEditState();
					
				}
			}
		} else if (id == R.id.del_tv) { // delete
			// Delete acts on the fragment's feed presenter: it refreshes the selection state,
			// leaves select mode and restores the normal header.
			RemovePresenter presenter = listFragment.getFeedPresenter();
			presenter.refreshSelectState();
			presenter.exitSelectMode();
			editMode = false;
			refreshEditState();
		}
	}
	

	@Override
	public void onBackPressed() {
		// While select mode is showing, back only leaves select mode and resets the header; the
		// next back press reaches super and leaves the screen.
		if(presenter != null && presenter.isSelectShow()){
			presenter.exitSelectMode();
			editMode = false;
			refreshEditState();
			return;
		}
		super.onBackPressed();
	}
	
    private void refreshEditState() {
    	// In edit mode the back arrow is removed and replaced by the cancel text, and delete is
    	// shown. Otherwise delete is hidden, right reads edit, and the arrow returns with its
    	// bounds set to its minimum size, since setCompoundDrawables draws nothing for a drawable
    	// without bounds.
    	if(editMode){
    		left.setCompoundDrawables(null, null, null, null);
    		left.setText(R.string.user_cancel);
    		delTv.setVisibility(View.VISIBLE);
    	}else{
    		
    		delTv.setVisibility(View.GONE);
        	right.setText(R.string.user_edit);
    		Drawable drawable;
    		Resources res = getResources();
    		drawable = res.getDrawable(R.drawable.ic_navigation_return_selector);
    		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
    		    drawable.getMinimumHeight());
    		left.setCompoundDrawables(drawable, null, null, null);// 在TextView左边显示Drawable
    		left.setText("");
    	}
    }
    
    @Override
    protected void releaseResources() {
    	// Destroys whichever presenter the field holds at this point (tag or feed), then drops
    	// both references before the base release.
    	listFragment = null;
    	presenter.destroy();
    	presenter = null;
    	super.releaseResources();
    }

	@Override
	public String[] getFragmentTags() {
		return new String[] {};
	}

	@Override
	public String getPageName() {
		return UserActiveActivity.class.getName();
	}
}
