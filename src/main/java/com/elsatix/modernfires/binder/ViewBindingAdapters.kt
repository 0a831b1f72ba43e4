/*
 * Data-binding adapters that push bound values into standard and custom widgets: password masking,
 * seek-arc text, temperature and heat labels, flame speed, dimmer and colour labels, lamp icons,
 * lock icon, selection and picker state. The three flame adapters follow one pattern: pick the
 * text colour from the enable flag, derive an index, load a mipmap by composed name ("ic_speed",
 * "ic_light", "ic_frame" plus the index), tint it for the disabled state or clear its filter, then
 * set it as the left compound drawable. With requireAll = false, data binding passes default
 * values (0, false, null) for attributes a layout leaves unset.
 */
package com.elsatix.modernfires.binder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.elsatix.basedatamodule.bean.itabean.Device
import com.elsatix.baseuimodule.circle.CircleView
import com.elsatix.baseuimodule.numberpicker.NumberPicker
import com.elsatix.baseuimodule.rectbtn.RectButton
import com.elsatix.baseuimodule.seekarc.SeekArc
import com.elsatix.modernfires.R
import com.elsatix.modernfires.widget.TempAndHeatView

@BindingAdapter("isInputHide")
fun isInputHide(editText: EditText, isHide: Boolean) {
	// True selects HideReturnsTransformationMethod, which shows the characters; false masks them
	// as a password.
	if (isHide) {
		editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
	} else {
		editText.transformationMethod = PasswordTransformationMethod.getInstance()
	}
}

@BindingAdapter("isTextShow")
fun isTextShow(seekArc: SeekArc, isShow: Boolean) {
	seekArc.isTextShow = isShow
}

@BindingAdapter(value = ["unit", "realProgress"], requireAll = false)
fun unit(tempAndHeatView: TempAndHeatView, unit: Int, progress: Int) {
	// Unit values other than 0 and 1 leave the view's text unchanged; for example unit 1 with
	// progress 72 shows "72℉".
	when(unit){
		0->tempAndHeatView.setText(progress.toString() + "℃")
		1->tempAndHeatView.setText(progress.toString()+ "℉")
	}
}

val speedArray = arrayOf(
	 R.mipmap.ic_speed1
	, R.mipmap.ic_speed2
	, R.mipmap.ic_speed3
)

@BindingAdapter(value=["flameSpeed", "speedEnable"], requireAll = false)
fun flameSpeed(tv:TextView, speed:Int, enable:Boolean){
	if (enable)
		tv.setTextColor(Color.WHITE)
	else
		tv.setTextColor(tv.context.resources.getColor(R.color.color_enable_false))

	// Speed is zero-based, so speed 2 yields the text "03" and the icon name ic_speed3.
	val speedStr = "${speed + 1}"
	tv.text = "0$speedStr"
    // The icon is resolved by composed name, so the speed value alone chooses the mipmap.
    var drawable: Drawable? = tv.context.getDrawable(
        tv.context.resources.getIdentifier(
            "ic_speed$speedStr",
            "mipmap",
            tv.context.packageName
        ))
    if (drawable != null) {
		// SRC_IN paints every opaque pixel in the disabled colour; the enabled branch clears the
		// filter so the original colours show.
		if (!enable){
			drawable.setColorFilter(PorterDuffColorFilter(
				tv.context.resources.getColor(R.color.color_enable_false),
				PorterDuff.Mode.SRC_IN
			))
		} else {
			drawable.setColorFilter(null)
		}
		tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null ,null)
	}
}

val flameArray = arrayOf(
	 R.mipmap.ic_light0
	, R.mipmap.ic_light1
	, R.mipmap.ic_light2
	, R.mipmap.ic_light3
	, R.mipmap.ic_light4
	, R.mipmap.ic_light5
)
@BindingAdapter(value=["flameDimmer", "dimmerEnable"], requireAll = false)
fun flameDimmer(tv:TextView, dimmer:Int, enable:Boolean){
	if (enable)
		tv.setTextColor(Color.WHITE)
	else
		tv.setTextColor(tv.context.resources.getColor(R.color.color_enable_false))

	var dimmerInt:Int;
	// The mapping is symmetric around 4: 0→5, 1/7→4, 2/6→3, 3/5→2, 4→1, and any other value falls
	// back to 5. For example, dimmer 6 gives the text "F3" and the icon ic_light3.
	when (dimmer) {
		0 -> dimmerInt = 5;
		1, 7 -> dimmerInt = 4;
		2, 6 -> dimmerInt = 3;
		3, 5 -> dimmerInt = 2;
		4 -> dimmerInt = 1;
		else -> dimmerInt = 5;
	}

	tv.text = "F$dimmerInt"
	var drawable: Drawable? = tv.context.getDrawable(
		tv.context.resources.getIdentifier(
			"ic_light$dimmerInt",
			"mipmap",
			tv.context.packageName
		)
	);
	if (drawable != null) {
		if (!enable)
			drawable.setColorFilter(PorterDuffColorFilter(
				tv.context.resources.getColor(R.color.color_enable_false),
				PorterDuff.Mode.SRC_IN
			))
		else
			drawable.setColorFilter(null)

		tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
	}
}

val flameColorStringArray = arrayOf(
		R.string.text_fire_orange
		, R.string.text_fire_blue
		, R.string.text_fire_yellow
		, R.string.text_fire_orange_blue
		, R.string.text_fire_orange_yellow
		, R.string.text_fire_blue_yellow
)

@BindingAdapter(value=["flameColor", "device", "flameEnable"], requireAll = false)
fun flameColor(tv:TextView, color:Int, device: Device?, enable: Boolean){
	if (enable)
		tv.setTextColor(Color.WHITE)
	else
		tv.setTextColor(tv.context.resources.getColor(R.color.color_enable_false))

	// Devices other than E004115F map every colour from index 2 up to orange-blue
	var flameColor = color
	// A null device skips the remapping. For example, colour 5 on another device type becomes 3,
	// giving text_fire_orange_blue and ic_frame3.
	if (device != null && device.deviceType != Device.DeviceType.E004115F && flameColor >= 2)
		flameColor = 3

	// The index must lie in 0..5 to fit flameColorStringArray; a null device or E004115F passes
	// the raw value through.
	tv.text = tv.context.getString(flameColorStringArray[flameColor])
	var drawable: Drawable? = tv.context.getDrawable(tv.context.resources.getIdentifier("ic_frame$flameColor", "mipmap", tv.context.packageName))

	if (drawable != null) {
		if (!enable)
			drawable.setColorFilter(PorterDuffColorFilter(tv.context.resources.getColor(R.color.color_enable_false), PorterDuff.Mode.SRC_IN))
		else
			drawable.setColorFilter(null)
		tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
	}
}

@BindingAdapter("topOrCarbon")
fun topOrCarbon(rb:RectButton, type:String){
	// Any other type string leaves the button's current icon in place.
	when(type){
		"CarbonLamp"->rb.setIcon(rb.context.resources.getDrawable(R.mipmap.ic_carbon_light, null))
		"TopLamp"->rb.setIcon(rb.context.resources.getDrawable(R.mipmap.ic_top_light, null))
	}
}

@BindingAdapter("heatCount")
fun heatCount(tempAndHeatView: TempAndHeatView, heat:Int){
	// Only 0 to 2 map to their own label; any other count shows "H0".
	val heatStatus = when(heat){
		0->"H0"
		1->"H1"
		2->"H2"
		else->"H0"
	}

	tempAndHeatView.setText(heatStatus)
}

@BindingAdapter("lockSwitch")
fun lockSwitch(iv:ImageView, lock:Boolean){
	// A locked state shows ic_lock_r and an unlocked one shows ic_lock_g.
	iv.setImageResource(if (lock) R.mipmap.ic_lock_r else R.mipmap.ic_lock_g)
}

@BindingAdapter("circleSelected")
fun circleSelected(circleView: CircleView, selected: Boolean){
	circleView.isSelected = selected
}

@SuppressLint("ResourceAsColor")
@BindingAdapter("np_enable")
fun pickerEnable(numberPicker: NumberPicker ,enable:Boolean){
	// The normal and selected text colours are set together so that every visible row changes
	// shade with the enabled state.
	numberPicker.isEnabled = enable;
	if (enable) {
		numberPicker.setTextColor(numberPicker.context.resources.getColor(android.R.color.black));
		numberPicker.setSelectedTextColor(numberPicker.context.resources.getColor(android.R.color.black));
	} else {
		numberPicker.setTextColor(numberPicker.context.resources.getColor(android.R.color.darker_gray));
		numberPicker.setSelectedTextColor(numberPicker.context.resources.getColor(android.R.color.darker_gray));
	}
}
