package adddate

import android.widget.CalendarView
import com.quaverel.imagetopdfconverter.fragment.addDate.AddDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A day picked in the calendar is kept in selectedDate ("dd/MM/yy", as the format spinner reads
 * it back) and shown in the chosen date format.
 */
class CalendarDateChangeListener(private val fragment: AddDate) : CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // The month is zero-based as CalendarView reports it, so it goes straight into
        // Calendar.set.
        calendar.set(year, month, dayOfMonth)
        // Stored in one fixed pattern so that a later change of display format can parse it back.
        fragment.selectedDate = SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(calendar.time)
        val formattedDate = SimpleDateFormat(fragment.dateFormatPattern, Locale.getDefault()).format(calendar.time)
        fragment.binding.calendarTxtView.text = formattedDate
        fragment.binding.dateTxtView.text = formattedDate
    }
}
