/*
 * Shows a settings screen that copies stored preferences from Settings into switches and summary
 * labels, then writes each user change back to Settings. setupPref runs on every onStart. It first
 * loads the values, then hides each event section whose appConfig entry is invalid, and only then
 * attaches listeners, so the initial isChecked assignments come before this pass's listeners
 * exist. The default live and news choices open a RadioButtonPop over a dimmed activity and save
 * the picked label when the pop is dismissed. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.obmemex.nowsports.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.obmemex.nowsports.AWSTopic
import com.obmemex.nowsports.appConfig
import com.obmemex.nowsports.data.event.SwitchDarkMode
import com.obmemex.nowsports.ui.WebViewActivity
import com.obmemex.nowsports.ui.widget.RadioButtonPop
import com.obmemex.nowsports.util.EventBusHelper
import com.obmemex.nowsports.util.GoogleCmpManager
import com.obmemex.nowsports.util.PopUtil
import com.obmemex.nowsports.util.Settings
import com.obmemex.nowsports.util.Tools
import com.obmemex.nowsports.util.TrackerHelper
import dagger.hilt.android.AndroidEntryPoint
import euro.pccw.view.R
import euro.pccw.view.databinding.FragmentAbsSettingsBinding
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class AbsSettingsFragment : Hilt_AbsSettingsFragment() {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView so the
     * fragment keeps no reference to a destroyed view tree.
     */
    private var _binding: FragmentAbsSettingsBinding?= null
    @Inject
    lateinit var googleCmpManager: GoogleCmpManager

    /**
     * Non-null accessor over _binding. Reading it before onCreateView or after onDestroyView
     * throws through the !! operator.
     */
    private val binding: FragmentAbsSettingsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val configuration = requireActivity().resources.configuration
        _binding = FragmentAbsSettingsBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**
     * Running setupPref on every start re-reads Settings, so values changed elsewhere appear when
     * the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        setupPref()
    }

    private fun setupPref() {
        // The default live tab option is hidden on this screen
        binding.tvLiveTabSummary.visibility = View.GONE
        binding.tvLiveTabTitle.visibility = View.GONE

        // Every getInstance call here passes the fragment's context, which can be null only when
        // the fragment is detached, and onStart runs while attached.
        binding.switchFocusNews.isChecked = Settings.getInstance(context).isFocusNews
        binding.switchAllow3G.isChecked = Settings.getInstance(context).isAllowMobileData
        binding.switchDarkMode.isChecked = Settings.getInstance(context).isDarkMode
        binding.switchNotificationEuroMatch.isChecked =
            Settings.getInstance(context).isNotificationEuroMatch
        binding.switchNotificationEuroFormation.isChecked =
            Settings.getInstance(context).isNotificationEuroFormation
        binding.switchNotificationOlympicNews.isChecked =
            Settings.getInstance(context).isNotificationOlympicNews
        binding.switchNotificationWorldMatch.isChecked =
            Settings.getInstance(context).isNotificationWorldMatch
        binding.switchNotificationWorldFormation.isChecked =
            Settings.getInstance(context).isNotificationWorldFormation

        // Each event block (Euro, World, Olympic) switches its header, labels and switches
        // together from one flag, so a hidden event leaves no stray title behind.
        val isValidForEuro = !appConfig.euro2020.isInvalid()
        binding.textViewNotificationEuro.visibility =
            if (isValidForEuro) View.VISIBLE else View.GONE
        binding.textViewNotificationEuroMatch.visibility =
            if (isValidForEuro) View.VISIBLE else View.GONE
        binding.switchNotificationEuroMatch.visibility =
            if (isValidForEuro) View.VISIBLE else View.GONE
        binding.textViewNotificationEuroFormation.visibility =
            if (isValidForEuro) View.VISIBLE else View.GONE
        binding.switchNotificationEuroFormation.visibility =
            if (isValidForEuro) View.VISIBLE else View.GONE

        val isValidForWorld = !appConfig.world2022.isInvalid()
        binding.textViewNotificationWorld.visibility =
            if (isValidForWorld) View.VISIBLE else View.GONE
        binding.textViewNotificationWorldMatch.visibility =
            if (isValidForWorld) View.VISIBLE else View.GONE
        binding.switchNotificationWorldMatch.visibility =
            if (isValidForWorld) View.VISIBLE else View.GONE
        binding.textViewNotificationWorldFormation.visibility =
            if (isValidForWorld) View.VISIBLE else View.GONE
        binding.switchNotificationWorldFormation.visibility =
            if (isValidForWorld) View.VISIBLE else View.GONE

        // The World Cup switches store under AWSTopic prefKey values, while the Euro and Olympic
        // switches below use literal key strings.
        binding.switchNotificationWorldMatch.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue(AWSTopic.WORLDCUP_MATCH.prefKey, isChecked)
        }
        binding.switchNotificationWorldFormation.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue(AWSTopic.WORLDCUP_FORMATION.prefKey, isChecked)
        }

        val isValidForOlympic = !appConfig.olympic.isInvalid()
        binding.textViewNotificationOlympicNews.visibility =
            if (isValidForOlympic) View.VISIBLE else View.GONE
        binding.switchNotificationOlympicNews.visibility =
            if (isValidForOlympic) View.VISIBLE else View.GONE

        binding.switchNotificationEuroMatch.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pref_euro2020_match", isChecked)
        }
        binding.switchNotificationEuroFormation.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pref_euro2020_formation", isChecked)
        }
        binding.switchNotificationOlympicNews.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pref_olympic2020", isChecked)
        }

        // Besides storing the preference, this toggle sends a tracker event, Push_ON or Push_OFF.
        binding.switchFocusNews.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pref_focus_news", isChecked)
            TrackerHelper.sendEvent("UniversalLinks", if (isChecked) "Push_ON" else "Push_OFF", "")
        }
        binding.switchAllow3G.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pref_allow_3g", isChecked)
        }
        // A dark mode change is stored under "pre_dark_mode", tracked, and posted on the event bus
        // as SwitchDarkMode so subscribers can react to the new value.
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked: Boolean ->
            Settings.getInstance(context).setValue("pre_dark_mode", isChecked)
            TrackerHelper.sendEvent("UniversalLinks", if (isChecked) "Dark_Mode_ON" else "Dark_Mode_OFF", "")
            EventBusHelper.post(SwitchDarkMode(isChecked))
        }
        binding.umpAgreement.apply {
            // The consent entry appears only when googleCmpManager reports that privacy options
            // are required. The toast shows only when the form callback passes true.
            visibility = if(googleCmpManager.isPrivacyOptionsRequired()) View.VISIBLE else View.GONE
            setOnClickListener {
                googleCmpManager.showPrivacyOptionsForm(requireActivity()) {
                    if(it) Toast.makeText(this.context, "私隱權與訊息設定已更新", Toast.LENGTH_SHORT).show()
                }
            }
        }


        // The live tab views get a text and click listeners even though they were hidden above, so
        // they react only if made visible.
        binding.tvLiveTabSummary.text = Settings.getInstance(context).defaultLive
        arrayOf(binding.tvLiveTabSummary, binding.tvLiveTabTitle).forEach {
            it.setOnClickListener {
                showLiveSelectPop()
            }
        }

        // Tapping either the news title or its summary opens the same picker.
        binding.tvNewsTabSummary.text = Settings.getInstance(context).defaultNews
        arrayOf(binding.tvNewsTabSummary, binding.tvNewsTabTitle).forEach {
            it.setOnClickListener {
                showNewsSelectPop()
            }
        }

        binding.tvCopyright.setOnClickListener {
            val title = "Settings_" + "免責及著作權聲明"
            TrackerHelper.sendView(title)
            WebViewActivity.start(context, "返回", "https://media.example/images/html/service/cp_copyright_zh.html")
        }
        binding.tvPrivacy.setOnClickListener {
            Tools.startActivity(context, "http://media.example/images/html/service/privacy_redir_c.html")
        }
        binding.tvTnc.setOnClickListener {
            val title = "Settings_" + "使用條款"
            TrackerHelper.sendView(title)
            WebViewActivity.start(context, "返回", "https://media.example/images/html/service/tnc.html")
        }

        // A null companyName becomes an empty string, so the format call always gets a second
        // argument.
        val companyName = appConfig.companyName ?: ""
        // The current year fills the first placeholder and the company name the second, for
        // example 2024 and the configured name.
        binding.copyright.text = String.format(getString(R.string.app_copyright), Calendar.getInstance()[Calendar.YEAR], companyName)
        binding.version.text = String.format(getString(R.string.app_version), "5.8.22", "26092411")
    }

    private fun showLiveSelectPop() {
        // The options come straight from the live_tabs string array, and the picked index is read
        // back into that same array.
        val liveTabs = resources.getStringArray(R.array.live_tabs)
        var current = binding.tvLiveTabSummary.text.toString()
        // An empty summary falls back to the first option, so the pop always opens with a
        // preselected entry.
        if (current.isEmpty()) current = liveTabs[0]
        val livePop = RadioButtonPop(requireActivity(), "預設觀看直播程式", current, liveTabs)
        // Dismissal is the only save point. PopUtil.light reverses the dark call made before
        // showing, and the option at selectIndex is displayed and written to pref_live_tab, even
        // when it is unchanged.
        livePop.setOnDismissListener {
            PopUtil.light(requireActivity())
            binding.tvLiveTabSummary.text = liveTabs[livePop.selectIndex]
            Settings.getInstance(context).setValue("pref_live_tab", liveTabs[livePop.selectIndex])
        }
        PopUtil.dark(requireActivity())
        // The pop is centred on binding.cl, so it needs a live view binding.
        livePop.showAtLocation(binding.cl, Gravity.CENTER, 0, 0)
    }

    private fun showNewsSelectPop() {
        // The options are the news_tabs resources with the config sections appended. With 3
        // resource tabs and 2 sections, index 4 maps to the second section.
        val newsTabs = resources.getStringArray(R.array.news_tabs).toMutableList()
        appConfig.newsWidgetListSections?.let {
            newsTabs.addAll(it)
        }
        var current: String = binding.tvNewsTabSummary.text.toString()
        if (current.isEmpty()) current = newsTabs[0]
        val newsPop = RadioButtonPop(requireActivity(), "預設新聞內容", current, newsTabs.toTypedArray())
        // As with the live picker, the label at selectIndex is shown and saved under
        // pref_first_tab on every dismiss.
        newsPop.setOnDismissListener {
            PopUtil.light(requireActivity())
            binding.tvNewsTabSummary.text = newsTabs[newsPop.selectIndex]
            Settings.getInstance(context).setValue("pref_first_tab", newsTabs[newsPop.selectIndex])
        }
        PopUtil.dark(requireActivity())
        newsPop.showAtLocation(binding.cl, Gravity.CENTER, 0, 0)
    }

    /**
     * Clearing _binding here makes any later binding access throw instead of touching stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Creates the fragment with no arguments, since all of its state comes from Settings and
         * appConfig.
         */
        fun newInstance(): AbsSettingsFragment {
            return AbsSettingsFragment()
        }
    }
}
