/*
 * Draws a rounded, grey-bordered row of equal-width cells, each with a bold value above a small
 * grey title button. Callers add cells with addInfo, passing a StackedInfoConfig whose type picks
 * the cell's behaviour. A timer cell counts down to its Date value once per second and turns red
 * near the end. Attaching and detaching a cell rebinds its listener and restarts or cancels its
 * countdown.
 */
package com.tordeno.android.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.tordeno.android.golfer.R
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import com.tordeno.android.util.StringUtil
import java.util.Date

class HorizontalStackedInfoView(context: Context, attrs: AttributeSet?)
	: LinearLayoutCompat(context, attrs)
{
	init
	{
		setupUI()
	}

    private fun setupUI()
    {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(0, 35, 0, 35)
        background = GradientDrawable().apply {
            cornerRadius = 15f
            setStroke(2, Color.GRAY)
        }
        // The 2-pixel grey line is drawn only between cells, never at the row's ends.
        dividerDrawable = ShapeDrawable().apply {
            intrinsicWidth = 2
            alpha = 255
            paint.color = Color.GRAY
        }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun addInfo(config: StackedInfoConfig)
    {
        addView(StackedInfoView(context, config))
    }

    /**
     * A null listener changes nothing. Inside apply, isClickable and setOnClickListener resolve to
     * this row, and the listener itself is passed.
     */
    fun addClickListener(onClickListener: View.OnClickListener?)
    {
        onClickListener?.apply {
            isClickable = true
            setOnClickListener(this)
        }
    }

    private class StackedInfoView(context: Context, val config: StackedInfoConfig)
		: LinearLayoutCompat(context)
	{
		var timer: CountDownTimer? = null
		val valueTextView = CustomTextView(context)
		val titleButton = PSButton(context, 2)

		init
		{
			orientation = VERTICAL
			gravity = Gravity.CENTER
			setPadding(0, 10, 0, 10)

			valueTextView.setCustomFont(FontType.BOLD, 18f, true)
			valueTextView.gravity = Gravity.CENTER
			valueTextView.setTextColor(Color.BLACK)
			handleValue()
			addView(valueTextView)

			titleButton.text = config.title
			titleButton.setTextSize(12f)
			titleButton.setTextColor(AppCompatResources.getColorStateList(context, R.color.grey))
			titleButton.removePaddings()
			if (config.type == StackedInfoConfig.TYPE_INFO)
			{
				titleButton.icon = AppCompatResources.getDrawable(context, R.drawable.ic_info_outline)
				titleButton.iconTint = ContextCompat.getColorStateList(context, R.color.grey)
				// icon placed after the text
				titleButton.iconGravity = 4
				titleButton.iconPadding = 5
				titleButton.iconSize = 45
			}

			// Without a listener the title is made non-clickable, so it gives no touch feedback.
			config.onClickListener?.apply {
				titleButton.setOnClickListener(this)
			} ?: run {
				titleButton.isClickable = false
			}

			addView(titleButton)

			// Width 0 with weight 1 gives every cell an equal share of the row's width.
			layoutParams = LinearLayoutCompat.LayoutParams(
				0,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                1f
			)
		}

		override fun onDetachedFromWindow()
		{
			super.onDetachedFromWindow()
			titleButton.setOnClickListener(null)
			timer?.cancel()
		}

		override fun onAttachedToWindow()
		{
			super.onAttachedToWindow()
			config.onClickListener?.let { titleButton.setOnClickListener(it) }
			// init already started a timer, so on each attach, the first included, it is cancelled
			// and rebuilt from the Date. The remaining time then matches the current clock after a
			// detach.
			if (timer != null)
			{
				timer?.cancel()
				handleValue()
			}
		}

		fun handleValue()
		{
			// A Date value only counts down for TYPE_TIMER. Any other value that is not a String
			// leaves the text empty.
			if (config.type == StackedInfoConfig.TYPE_TIMER && config.defaultValue is Date)
			{
				val seconds = with(DateUtil) { (config.defaultValue as Date).secondsFromNow() }
				launchTimer(seconds)
			}
			else if (config.defaultValue is String)
				valueTextView.text = config.defaultValue as String?
		}

		fun launchTimer(seconds: Int)
		{
			// Multiplying by 1000L makes the product a Long, so large second counts don't overflow
			// Int. A Date already in the past gives a non-positive duration, and CountDownTimer
			// then calls onFinish straight away.
			timer = object : CountDownTimer(seconds * 1000L, 1000L)
			{
				override fun onTick(millisUntilFinished: Long)
				{
					// Integer division drops the partial second. For example, 59,999 ms shows as
					// 59 seconds.
					valueTextView.text = with(DateUtil) { (millisUntilFinished / 1000).contextualTimeParts() }
					// At or below 1,800,000 ms (thirty minutes) left, the value turns error red.
					// Above that it goes back to black.
					if (millisUntilFinished <= 1800000)
						valueTextView.setTextColor(context.getColor(R.color.errorred))
					else
						valueTextView.setTextColor(Color.BLACK)
				}

				override fun onFinish()
				{
					valueTextView.setTextColor(context.getColor(R.color.errorred))
					valueTextView.text = StringUtil.getLocalizableString(context, R.string.ended)
				}
			}.start()
		}
	}

	data class StackedInfoConfig(
        val type: Int,
        val title: String,
        val defaultValue: Any,
        val onClickListener: View.OnClickListener?
    ) {
        companion object
        {
            @JvmStatic
            val TYPE_DEFAULT: Int = 0
            @JvmStatic
            val TYPE_TIMER: Int = 1
            @JvmStatic
            val TYPE_INFO = 2
        }
    }
}
