/*
 * Checks that the view-binding classes from several modules inflate their layouts under
 * Robolectric and bind views whose ids match both the modules' R classes and the id constants kept
 * in ResourceIds, Resources2 and AppResources. The first test inflates each binding and compares
 * bound views with those constants. The second pins generated R values against the same constants,
 * so code that uses either source resolves the same resource.
 */
package pw.z.evnoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import com.tencent.qcloud.tuikit.tuichat.databinding.NoticeLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.ResourceIds;
import pw.imchat.Resources2;
import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.z.common.AppResources;
import pw.z.common.databinding.ActivityWithdrawSuccessBinding;
import pw.z.evnoren.databinding.ActivityStartBinding;
import pw.z.imchat.databinding.ItemChatCheatBinding;

/** Each module's committed binding inflates its layout from res/ and finds the views it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BindingLayoutsTest {
  /**
   * One inflater from the Robolectric application serves every binding, so all layouts resolve
   * against the same merged resources.
   */
  private final LayoutInflater inflater =
      LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void eachModuleBindingInflatesItsLayout() {
    ActivityStartBinding start = ActivityStartBinding.inflate(inflater);
    // The binding's root and its main field are the same object, so the layout's top view is the
    // one bound as main.
    assertSame(start.getRoot(), start.main);
    assertEquals(R.id.top_view, start.topView.getId());

    ItemChatCheatBinding cheat = ItemChatCheatBinding.inflate(inflater);
    // The bound view's id must equal the constant in Resources2.Id, which ties that constant to
    // the imchat layout.
    assertEquals(Resources2.Id.iv_close, cheat.ivClose.getId());
    assertNotNull(cheat.tvCheatContent);

    ActivityWithdrawSuccessBinding success = ActivityWithdrawSuccessBinding.inflate(inflater);
    assertEquals(AppResources.ViewIds.tv_balance, success.tvBalance.getId());

    LayoutEmptyBinding empty = LayoutEmptyBinding.inflate(inflater);
    assertEquals(ResourceIds.Id.empty_tv, empty.emptyTv.getId());

    NoticeLayoutBinding notice = NoticeLayoutBinding.inflate(inflater);
    assertSame(notice.getRoot(), notice.noticeLayout);
    assertNotNull(notice.noticeContent);
  }

  @Test
  public void generatedIdsKeepTheCommittedValues() {
    // Pins the raw generated value, so any change in resource id assignment makes this assertion
    // fail.
    assertEquals(0x7f06002c, R.color.black);
    // Each line pairs a hand-kept constant with the generated R field; if either drifts, lookups
    // by the constant would reach a different resource.
    assertEquals(ResourceIds.Layout.layout_empty, R.layout.layout_empty);
    assertEquals(Resources2.Layout.item_chat_cheat, pw.imchat.R.layout.item_chat_cheat);
    assertEquals(AppResources.ViewIds.tv_balance, pw.z.common.R.id.tv_balance);
  }
}
