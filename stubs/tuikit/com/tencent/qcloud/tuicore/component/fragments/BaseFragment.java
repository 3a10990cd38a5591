// Stand-in for TUIKit's BaseFragment (com.tencent.qcloud.tuicore.component.fragments): the base of TUIKit's fragments.
package com.tencent.qcloud.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
