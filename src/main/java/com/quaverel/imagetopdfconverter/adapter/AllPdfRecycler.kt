/*
 * Backs a RecyclerView of PDF rows built from GrandModel items, which fall into two groups by the
 * myFiles flag; the row flagged firstItem in each group carries the group heading and a group
 * checkbox. In normal mode each row shows menu and delete buttons wired to click actions.
 * Selection mode is switched by changeSelectionMode and hides those buttons, showing checkboxes
 * instead. The checkbox states come from shared fields: checkedPositions, allSelected,
 * selectAllMode, localSelected, storageSelected and selectedPosition. Methods such as selectAll
 * and clearSelection change these fields, and the action objects also receive the adapter itself.
 * Views pick up a change only on the next bind, so a notify call must follow it.
 */
package com.quaverel.imagetopdfconverter.adapter

import com.quaverel.imagetopdfconverter.utils.click
import android.content.Context
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions

import app.adapter.actions.DeletePdfClickAction
import app.adapter.actions.PdfCheckToggleOff
import app.adapter.actions.PdfCheckToggleOn
import app.adapter.actions.PdfItemActionClick
import app.adapter.actions.PdfItemCheckChange
import app.adapter.actions.RowClickListener
import app.adapter.actions.RowLongClickListener
import app.adapter.actions.selectAllPdfCoroutine
import app.adapter.actions.ViewPdfClickAction

import app.model.GrandModel

import app.ui.DebouncedClickListener

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.zhanghai.android.fastscroll.PopupTextProvider

class AllPdfRecycler(
    val context: Context,
    @JvmField val listener: ItemActionListener,
    val menuListener: MenuListener,
    newList: List<GrandModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PopupTextProvider {

    /**
     * Holds the add flag from the last addItem call; replaceItems and removeItem set it back to
     * false.
     */
    @JvmField var itemAdded = false
    @JvmField var hasNewItem = false
    /**
     * When true, rows show checkboxes in place of the menu and delete buttons; onBindViewHolder
     * branches on it.
     */
    @JvmField var selectionMode = false
    /**
     * The checked state every row checkbox gets before checkedPositions, if non-empty, overrides
     * it.
     */
    var allSelected = false
    /**
     * When set, each bind first unchecks both checkboxes of the row before the other flags apply
     * their states.
     */
    var selectAllMode = false
    /**
     * Whether the group checkbox on the first myFiles row is shown checked; storageSelected does
     * the same for the other group.
     */
    @JvmField var localSelected = false
    @JvmField var storageSelected = false
    /**
     * The group checkbox of the heading row last bound for each group, kept so
     * changeSelectionMode(false) can uncheck it directly.
     */
    @JvmField var localCheckBox: CheckBox? = null
    @JvmField var storageCheckBox: CheckBox? = null
    /**
     * -1 means none; in selection mode the row at this index is bound checked, and the other rows
     * follow checkedPositions.
     */
    var selectedPosition = -1
    @JvmField var items = ArrayList<GrandModel>()
    /**
     * Indices into items; when non-empty it decides every row checkbox, over allSelected.
     */
    @JvmField val checkedPositions = ArrayList<Int>()


    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list are
     * not seen.
     */
    init {
        items.clear()
        items.addAll(newList)
    }

    /**
     * Returning the position gives every row its own view type, so the pool never reuses a holder
     * across positions; onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.allpdfrecycleritem, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }




    /**
     * Clears all checks and sets both selectionMode and selectAllMode to the given value. Turning
     * the mode off also unchecks the two cached group checkboxes, clears the group flags and
     * resets selectedPosition to -1. allSelected is left as it is. Every row is then rebound.
     */
    fun changeSelectionMode(enabled: Boolean) {

        checkedPositions.clear()

        selectionMode = enabled
        selectAllMode = enabled

        if (!enabled) {

            storageCheckBox?.isChecked = false
            localCheckBox?.isChecked = false

            localSelected = false
            storageSelected = false
        }
        if (!selectionMode) {
            selectedPosition = -1
        }
        notifyDataSetChanged()
    }

    /**
     * When enabled, every index is added, so 3 items give [0, 1, 2]; otherwise the list stays
     * empty. allSelected and both group flags all take the same value before every row is rebound.
     */
    fun selectAll(enabled: Boolean) {

        checkedPositions.clear()

        if (enabled) {
            for ((i, item) in items.withIndex()) {
                checkedPositions.add(i)
            }
        }
        allSelected = enabled

        storageSelected = enabled
        localSelected = enabled
        notifyDataSetChanged()
    }


    /**
     * The removal is notified with the old size and the insertion with the new size, so 5 old and
     * 3 new items give remove(0, 5) then insert(0, 3). checkedPositions and the selection flags
     * are not touched.
     */
    fun replaceItems(newList: List<GrandModel>) {
        val oldSize = items.size

        // Remove all old items
        items.clear()

        // Add all new items
        items.addAll(newList)

        // Notify adapter about changes
        notifyItemRangeRemoved(0, oldSize) // Remove old range
        notifyItemRangeInserted(0, items.size) // Insert new range

        itemAdded = false
        hasNewItem = false
    }


    /**
     * Appends at the end and notifies only that last index.
     */
    fun addItem(item: GrandModel, add: Boolean) {
        itemAdded = add
        items.add(item)
        hasNewItem = false
        notifyItemInserted(items.size - 1)
    }

    /**
     * Removes the first element equal to item but notifies the caller's position, so position must
     * be that element's index. If item is absent, nothing changes and nothing is notified.
     */
    fun removeItem(item: GrandModel, position: Int) {
        itemAdded = false
        if (items.contains(item)) {
            items.remove(item)
            hasNewItem = false
            notifyItemRemoved(position)
        }

    }


    /**
     * sorting is read from the "Wps" preferences with "fd" as its default. Only a two-character
     * value yields a key; a null value or any other length falls to the file-name branch. The
     * default "fd" gives 'f', so the popup shows the formatted file size.
     */
    override fun getPopupText(view: View, position: Int): String {
        // The first character of the stored sort order picks the label shown
        val sorting = context.getSharedPreferences("Wps", 0).getString("sorting", "fd")
        val sortKey = if (sorting != null && sorting.length == 2) sorting[0] else null
        return when (sortKey) {
            'd' -> {
                ImageToPdfFunctions.formatDate(items[position].pdfPath, context, false)
            }

            'f' -> {

                if (position in 0..items.size) {
                    Formatter.formatFileSize(context, File(items[position].pdfPath).length())
                } else {
                    ""
                }

            }

            else -> {
                File(items[position].pdfPath).name
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder0 = holder as ViewHolder
        // Any exception while binding is caught and logged, so one failing row does not stop the
        // list; that row may be left partly bound.
        try {


            // A position outside items leaves the holder as it was.
            if (position < items.size && position >= 0) {

                holder0.icon.clipToOutline = true
                holder0.pdfName.isSelected = true
                holder0.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Encrypted items get the locked icon. Both loads ask for a 200x100 size and show
                // a 10% thumbnail first.
                if (items[position].encryption) {
                    Glide.with(context)
                        .load(R.drawable.locked_pdf)
                        .override(200, 100).thumbnail(0.1f).into(holder0.icon)
                } else {
                    Glide.with(context)
                        .load(R.drawable.pdficonnew)
                        .override(200, 100).thumbnail(0.1f).into(holder0.icon)
                }
                val filePath = items[position].pdfPath


                // The checkbox steps run in order, and later steps win. First selectAllMode clears
                // both boxes, then allSelected sets the row box. Next, the group flags check the
                // heading box on a group's first row, or clear it on any row of an unselected
                // group. Last, a non-empty checkedPositions overrides the row box. For example,
                // with allSelected false and checkedPositions [2], only row 2 is checked.
                if (selectAllMode) {
                    holder0.radioButton.isChecked = false
                    holder0.radioButtonCat.isChecked = false
                }
                holder0.radioButton.isChecked = allSelected

                if (localSelected) {
                    if (items[position].myFiles && items[position].firstItem) {
                        holder0.radioButtonCat.isChecked = true
                    }

                } else {
                    if (items[position].myFiles) {
                        holder0.radioButtonCat.isChecked = false
                    }

                }

                if (storageSelected) {
                    if (!items[position].myFiles && items[position].firstItem) {
                        holder0.radioButtonCat.isChecked = true
                    }

                } else {
                    if (!items[position].myFiles) {
                        holder0.radioButtonCat.isChecked = false
                    }
                }

                if (checkedPositions.isNotEmpty()) {
                    holder0.radioButton.isChecked = checkedPositions.contains(position)
                }


                // An empty pdfPath is shown as it is instead of being turned into a file name.
                holder0.pdfName.text = if (items[position].pdfPath.isNotEmpty()) {
                    val file = File(filePath)
                    file.name
                } else {
                    filePath
                }

                holder0.lastModified.text =
                    ImageToPdfFunctions.formatDate(filePath, context, false)
                holder0.pdfSize.text = ImageToPdfFunctions.formatFileSize(filePath, context)
                // The first row of each group shows the heading and caches its radioButtonCat as
                // localCheckBox (myFiles) or storageCheckBox; the other rows hide the heading.
                if (items[position].myFiles) {
                    if (items[position].firstItem) {
                        holder0.heading.visibility = View.VISIBLE
                        localCheckBox = holder0.radioButtonCat
                        holder0.heading.text = context.getString(R.string.exported)

                    } else {
                        holder0.heading.visibility = View.GONE
                    }
                } else {
                    if (items[position].firstItem) {
                        holder0.heading.visibility = View.VISIBLE
                        storageCheckBox = holder0.radioButtonCat
                        holder0.heading.text = context.getString(R.string.storage)
                    } else {
                        holder0.heading.visibility = View.GONE
                    }
                }


                // In normal mode each listener object is built with the position captured at bind
                // time.
                if (!selectionMode) {

                    holder0.menuClick.visibility = View.VISIBLE
                    holder0.deleteClick.visibility = View.VISIBLE
                    holder0.radioButton.visibility = View.GONE
                    holder0.radioButtonCat.visibility = View.GONE

                    holder0.cons.click(ViewPdfClickAction(position, this))


                    holder0.deleteClick.click(DeletePdfClickAction(position, this))


                    holder0.menuClick.click(PdfItemActionClick(
                            position, this, holder0
                        )
                    )

                    holder0.cons.setOnLongClickListener(RowLongClickListener(this, position, holder0))


                } else {
                    // Only applies when a row is marked: that row is forced checked, and the
                    // others take their state from checkedPositions.
                    if (selectedPosition > -1) {
                        if (selectedPosition == position) {

                            if (holder0.radioButton.isVisible) {
                                holder0.radioButton.isChecked
                            }
                            holder0.radioButton.isChecked = true
                        } else {

                            holder0.radioButton.isChecked = if (checkedPositions.isNotEmpty()) {
                                checkedPositions.contains(position)
                            } else {
                                false
                            }

                        }
                    }


                    // On a group's first row, a tap on the heading goes to PdfCheckToggleOn and a
                    // tap on the group checkbox goes to PdfCheckToggleOff, each debounced by 500
                    // ms.
                    if (items[position].firstItem) {
                        holder0.radioButtonCat.visibility = View.VISIBLE
                        holder0.heading.setOnClickListener(DebouncedClickListener(500L,PdfCheckToggleOn(this,holder0,position)))

                        holder0.radioButtonCat.setOnClickListener(DebouncedClickListener(500L,PdfCheckToggleOff(this,holder0,position)))
                    }


                    holder0.menuClick.visibility = View.GONE
                    holder0.deleteClick.visibility = View.GONE

                    // Rows with an empty pdfPath get no row checkbox and no row tap listener.
                    holder0.radioButton.visibility =
                        if (items[position].pdfPath.isNotEmpty()) View.VISIBLE else View.GONE

                    if (items[position].pdfPath.isNotEmpty()) {

                        holder0.cons.setOnClickListener(DebouncedClickListener(500L,PdfItemCheckChange(this,holder0,position)))
                    }


                    // Unlike the other listeners in selection mode, the row checkbox listener is
                    // not debounced.
                    holder0.radioButton.setOnClickListener(RowClickListener(this,holder0,position))
                }


            }


        } catch (e: Exception) {
            Log.i("AmbLogs", "Exception: 338")
        }


    }


    /**
     * Returns "myFile" when every myFiles item is in checkedPositions, "local" when every other
     * item is, and "" otherwise. If myFiles items sit at 0 and 1, checked [0, 1] gives "myFile"
     * and [0] gives "". A group with no items also yields its label, since none() is true when
     * nothing matches.
     */
    fun getSelectionLabel(list: GrandModel): String {

        return if (list.myFiles) {

            val noneChecked = items.withIndex().none { (i, item) ->
                item.myFiles && !checkedPositions.contains(i)
            }
            if (noneChecked) "myFile" else ""

        } else {

            val noneChecked = items.withIndex().none { (i, item) ->
                !item.myFiles && !checkedPositions.contains(i)
            }

            if (noneChecked) "local" else ""
        }
    }


    /**
     * Resets every selection field, allSelected included, but does not touch the cached checkboxes
     * and does not notify; the caller must rebind for the views to change.
     */
    fun clearSelection() {
        checkedPositions.clear()
        selectionMode = false
        allSelected = false
        selectAllMode = false
        storageSelected = false
        localSelected = false
        selectedPosition = -1
    }


    /**
     * Looks up the row views once per holder. parentConstraintLayout uses the ConstraintLayout
     * library's parent id, not an app id.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.iconImg)
        val deleteClick = view.findViewById<ImageView>(R.id.deleteClick)
        val menuClick = view.findViewById<ImageView>(R.id.menuClick)
        val pdfName = view.findViewById<TextView>(R.id.pdfNameTxt)
        val radioButton = view.findViewById<CheckBox>(R.id.radioButton)
        val radioButtonCat = view.findViewById<CheckBox>(R.id.radioButtonCat)
        val pdfSize = view.findViewById<TextView>(R.id.pdfSizeTxt)
        val lastModified = view.findViewById<TextView>(R.id.lastModeifiedTxt)

        val heading = view.findViewById<TextView>(R.id.heading)
        val cons = view.findViewById<ConstraintLayout>(R.id.cons)
        val parentConstraintLayout =
            view.findViewById<ConstraintLayout>(androidx.constraintlayout.widget.R.id.parent)
        val anchorView = view.findViewById<View>(R.id.anchorView)


    }


    interface ItemActionListener {
        fun onItemAction(position: Int, selectedAction: String, file: GrandModel)
        fun onItemDelete(position: Int)
        fun onItemRename(position: Int, renamedName: String)
    }

    interface MenuListener {
        fun onMenuClick(anchorView: View, position: Int)
    }

    companion object {

        /**
         * Shows the progress dialog, then starts selectAllPdfCoroutine in a new scope on the IO
         * dispatcher; this method returns right after the launch.
         */
        fun runWithProgress(
            recycler: AllPdfRecycler,
            item: GrandModel,
            position: Int,
            select: Boolean
        ) {
            val progressDialog =
                ImageToPdfFunctions.createProgressDialog(recycler.context, View.GONE)
            progressDialog.dialog?.show()

            // The selection work runs in a coroutine while the dialog is shown
            CoroutineScope(Dispatchers.IO).launch {
                selectAllPdfCoroutine(position, recycler, item, select, progressDialog)
            }
        }
    }


}
