/*
 * Acts when an animation on BatteryInfoActivity or DeviceInfoActivity ends, picked by kind. Kind 0
 * casts to BatteryInfoActivity, sets skipAnimation and passes a kind-0 BatteryInfoCallback to
 * runAfterInterstitial. Any other kind casts to DeviceInfoActivity, marks the scan finished, fills
 * seven spec cards, then passes a kind-0 DeviceInfoSetup to runAfterScanInterstitial. The activity
 * must match the kind, or the cast throws ClassCastException. Start, cancel and repeat do nothing.
 */
package app.ui.info

import android.animation.Animator
import app.ads2.NativeAdActivity
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.BatteryInfoActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity
import ui.deviceinfo.DeviceInfoSetup

class InfoActivityAnimListener(private val activity: NativeAdActivity,
    private val kind:Int) : Animator.AnimatorListener {


    /**
     * A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so this work runs
     * on cancel too.
     */
    override fun onAnimationEnd(animation: Animator) {
        when(kind){
            0->{
                (activity as BatteryInfoActivity).run {
                    // The flag is set before the reveal callback is queued.
                    skipAnimation = true
                    runAfterInterstitial(BatteryInfoCallback(this,0))
                }
            }
            else->{
                (activity as DeviceInfoActivity).run {
                        // The flag is set before the cards are filled and the interstitial is
                        // requested.
                        isScanFinished = true
                       (listOf(
                            Triple(binding.specScreen, Pair(R.drawable.img_screen, R.string.screen), R.string.screen_desc),
                            Triple(binding.specCamera, Pair(R.drawable.img_camera, R.string.camera_info_title), R.string.camera_desc),
                            Triple(binding.specRam, Pair(R.drawable.img_ram, R.string.ram_info_title), R.string.ram_desc),
                            Triple(binding.specRom, Pair(R.drawable.img_rom, R.string.rom_info_title), R.string.rom_desc),
                            Triple(binding.specDisplay, Pair(R.drawable.img_display, R.string.display_info_title), R.string.display_desc),
                            Triple(binding.specBattery, Pair(R.drawable.img_battery, R.string.battery_info), R.string.battery_desc),
                            Triple(binding.specWifi, Pair(R.drawable.img_wifi, R.string.wifi_info_title), R.string.wifi_desc)
                        )).onEach {
                            // Each Triple holds the card binding, a Pair of icon drawable and
                            // title string, and a description string. For example, specRam gets
                            // img_ram, ram_info_title and ram_desc.
                            val (spec,icon,descRes) = it
                            spec.run {
                                specImage.setImageResource(icon.first)
                                specTitleView.text = getString(icon.second)
                                specDescView.text = getString(descRes)

                            }
                        }
                        // This runs only after all seven cards hold their text and icons.
                        runAfterScanInterstitial(DeviceInfoSetup(this,0))
                }
            }
        }

    }

    override fun onAnimationStart(animation: Animator) {

        when(kind){
            0->{

            }
            else->{

            }
        }

    }

    override fun onAnimationCancel(animation: Animator) {
        when(kind){
            0->{

            }
            else->{

            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when(kind){
            0->{

            }
            else->{

            }
        }
    }

}
