/*
 * Stand-in for the Fragmentation library's SupportFragment (not served by a registry): a small
 * fragment navigation over the support FragmentManager, with only the members this app calls.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            lazyInit(savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    /**
     * Called once, when the fragment is first shown.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Returns true when the fragment consumed the back press.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Adds toFragment to this fragment's container, hides what that container showed, and puts
     * the change on the back stack.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(getId(), toFragment);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == getId() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.addToBackStack(null).commit();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i]);
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commit();
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Offers the back press to the shown fragments of fragmentManager, newest first, each one's
     * children before itself.
     */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        java.util.List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && (dispatchBackPressed(fragment.getChildFragmentManager())
                    || ((SupportFragment) fragment).onBackPressedSupport())) {
                return true;
            }
        }
        return false;
    }
}
