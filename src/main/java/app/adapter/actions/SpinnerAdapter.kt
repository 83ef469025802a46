/*
 * Adapts a list of strings to a quality spinner and reuses row views through a holder kept in each
 * view's tag. Only the row at position 0 leaves its fastest label untouched, and the row at
 * position 3 hides its divider line.
 */
package app.adapter.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

class SpinnerAdapter(context: Context, var items: List<String>) : BaseAdapter() {
    /**
     * The inflater comes from the given context and is kept for every later getView call.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Caches the three child views so findViewById runs only once per inflated row.
     */
    class ItemHolder(view: View) {
        val nameView: TextView = view.findViewById(R.id.textname)
        val fastestLabelView: TextView = view.findViewById(R.id.fastestLable)
        val lineView: View = view.findViewById(R.id.line)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemHolder
        val view: View
        // A fresh row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            view =
                inflater.inflate(
                    R.layout.imagequalityspinneritem,
                    parent,
                    false
                )
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        // For example, with four items rows 1 to 3 hide the label, and row 3 also makes its line
        // invisible.
        if (position != 0) {
            holder.fastestLabelView.visibility = View.GONE
        }
        if (position == 3) {
            // INVISIBLE keeps the line's space, so row 3 keeps the same height as the others.
            holder.lineView.visibility = View.INVISIBLE
        }

        holder.nameView.text = items[position]
        return view
    }

    /**
     * Count, item and id all come from items, so the id of a row is its position.
     */
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any =items[position]
    override fun getItemId(position: Int): Long = position.toLong()

}
