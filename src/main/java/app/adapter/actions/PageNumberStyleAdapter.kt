/*
 * Turns a list of strings into rows of pagenospinneritem for a selection list. A new view is
 * inflated only when no convertView is handed in, and its ItemHolder is cached in the view's tag.
 * getView sets the text and makes the divider invisible on the final row.
 */
package app.adapter.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class PageNumberStyleAdapter(
    context: Context,
    @JvmField var items: MutableList<String>
) : BaseAdapter() {

    /**
     * Taken from the context once and reused for each inflation.
     */
    @JvmField
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = items.size

    /**
     * Indexes items directly, so a position outside the list throws.
     */
    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemHolder
        var view = convertView
        // When convertView is null a view is inflated and tagged with a new holder. A reused view
        // gives back the holder from its tag, skipping the child lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.pagenospinneritem, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemHolder
        }

        holder.textView.text = items[position]
        // Only the last index, items.size - 1, hides its line. With 2 items that is position 1.
        if (position == items.size - 1) {
            holder.lineView.visibility = View.INVISIBLE
        }
        return view
    }

    class ItemHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.textname)
        val lineView: View = view.findViewById(R.id.line)
    }
}
