/*
 * Lists PDF files and folders, where an empty pdfPath marks a folder, with a thumbnail, name, date
 * and size, and supplies the fast-scroll popup label. In normal mode each row shows menu and
 * delete buttons, and clicks, menu taps and file long-clicks go to action objects holding the
 * adapter and position. In selection mode those buttons are hidden, and only file rows show a
 * checkbox, which is toggled through a debounced row tap or the checkbox itself. Checked state
 * comes from selectedItems (positions) or, when set, from selectedPosition, and is reapplied on
 * every bind. The popup label follows the saved sort order, so the bubble shows the same key the
 * list is sorted by.
 */
package com.quaverel.imagetopdfconverter.adapter

import com.quaverel.imagetopdfconverter.utils.click
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.adapter.actions.MergeHolderActionClick
import app.adapter.actions.MergeItemActionClick
import app.adapter.actions.MergeItemViewClick
import app.adapter.actions.MergeLongClickListener
import app.adapter.actions.MergeSelectToggleAction
import app.adapter.actions.MergeViewClickListener
import app.model.GrandModel
import app.ui.DebouncedClickListener
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File
import me.zhanghai.android.fastscroll.PopupTextProvider

class MergeRecyclerForPdfView(
    val context: Context,
    @JvmField val listener: ItemActionListener,
    val menuListener: MenuListener,
    newList: List<GrandModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PopupTextProvider {

    /**
     * The adapter's own list, filled from newList in init, so later changes to the caller's list
     * do not reach it.
     */
    @JvmField var itemList = arrayListOf<GrandModel>()
    /**
     * Holds indexes into itemList, not item identities, so they only stay valid while itemList
     * keeps its order.
     */
    @JvmField val selectedItems = arrayListOf<Int>()
    @JvmField var isSelectionMode = false
    /**
     * -1 means none. When it is 0 or more in selection mode, the row at this index is forced
     * checked and every other bound row is forced unchecked.
     */
    var selectedPosition = -1
    init {
        itemList.clear()
        itemList.addAll(newList)
    }

    /**
     * Set by enableSelectionMode. Bind only uses it to uncheck the row, which the unconditional
     * reset that follows does anyway.
     */
    var isSelectAllMode = false

    override fun getPopupText(view: View, position: Int): String {
        var name = ""

        // The default "fd" applies when no sort order has been saved.
        val sortingParameter = context.getSharedPreferences("Wps", Context.MODE_PRIVATE)
            .getString("sorting", "fd")

        // 1 = by date, 2 = by size, 3 = by name
        val sortType = when {
            // Only the first character of a two-character value counts. 'd' means date, 'f' means
            // size, and anything else, including null or another length, means name. Example: the
            // default "fd" starts with 'f', so the sort type is 2 (size).
            sortingParameter != null && sortingParameter.length == 2 -> when (sortingParameter[0]) {
                'd' -> 1
                'f' -> 2
                else -> 3
            }

            else -> 3
        }
        when (sortType) {
            1 -> {
                // Folders format their stored folderLastModified value with the flag true. Files
                // pass their path with the flag false.
                name = if (itemList[position].pdfPath.isEmpty()) {
                    ImageToPdfFunctions.formatDate(
                        itemList[position].folderLastModified.toString(),
                        context, true
                    )
                } else {

                    ImageToPdfFunctions.formatDate(
                        itemList[position].pdfPath,
                        context, false
                    )
                }
            }

            2 -> {
                // For a folder, the stored foldersSize is shown.
                name = if (itemList[position].pdfPath.isEmpty()) {
                    Formatter.formatFileSize(
                        context,
                        itemList[position].foldersSize
                    )
                        .toString()
                } else {
                    // File.length returns 0 for a missing file, so a stale path shows a zero size
                    // instead of failing.
                    Formatter.formatFileSize(
                        context,
                        File(itemList[position].pdfPath).length()
                    )
                        .toString()
                }
            }

            3 -> {
                // Folders show their stored name, and files show the last segment of their path.
                name = if (itemList[position].pdfPath.isEmpty()) {
                    itemList[position].folderName
                } else File(itemList[position].pdfPath).name

            }
        }

        return name
    }

    @SuppressLint("NotifyDataSetChanged")
    fun enableSelectionMode(enable: Boolean) {
        selectedItems.clear()
        isSelectionMode = true
        isSelectAllMode = true
        notifyDataSetChanged()
    }

    @SuppressLint("SuspiciousIndentation", "RecyclerView", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val newHolder = holder as ViewHolder
        try {
            // Clips the image to the view's outline, so thumbnails follow the shape of its
            // background.
            newHolder.thumbnail.clipToOutline = true

            newHolder.nameText.isSelected = true
            // No first image means an icon: the lock icon if encrypted, otherwise the generic PDF
            // icon, centred inside. With an image, encryption still wins, and only an unencrypted
            // file shows its first image, centre-cropped.
            if (itemList[position].firstImagePath.isEmpty()) {
                newHolder.thumbnail.scaleType =
                    ImageView.ScaleType.CENTER_INSIDE
                if (itemList[position].encryption) {
                    Glide.with(context)
                        .load(R.drawable.locked_pdf)
                        .override(200, 100) // Set the target width and height for your thumbnail.
                        .thumbnail(0.1f) // Load a low-resolution thumbnail first.
                        .into(newHolder.thumbnail)
                } else {
                    Glide.with(context)
                        .load(R.drawable.pdficonnew)
                        .override(200, 100) // Set the target width and height for your thumbnail.
                        .thumbnail(0.1f) // Load a low-resolution thumbnail first.
                        .into(newHolder.thumbnail)
                }
            } else {
                if (itemList[position].encryption) {
                    newHolder.thumbnail.scaleType =
                        ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(context)
                        .load(R.drawable.locked_pdf)
                        .override(200, 100) // Set the target width and height for your thumbnail.
                        .thumbnail(0.1f) // Load a low-resolution thumbnail first.
                        .into(newHolder.thumbnail)
                } else {
                    newHolder.thumbnail.scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    Glide.with(context)
                        .load(itemList[position].firstImagePath)
                        .override(200, 100) // Set the target width and height for your thumbnail.
                        .thumbnail(0.1f) // Load a low-resolution thumbnail first.

                        .into(newHolder.thumbnail)
                }
            }
            // For folders, data is the folder name, so File(data) is only meaningful for file
            // rows, which use its name and length.
            val data = if (itemList[position].pdfPath.isEmpty()) {
                itemList[position].folderName
            } else itemList[position].pdfPath
            val type = File(data)

            if (isSelectAllMode) {
                newHolder.radioButton.isChecked = false
            }
            // Reset first, then checked only if the position is in selectedItems, so a rebound row
            // never keeps a stale check.
            newHolder.radioButton.isChecked = false
            if (selectedItems.isNotEmpty()) {
                newHolder.radioButton.isChecked = selectedItems.contains(position)
            }

            //region  name,date,size

            newHolder.nameText.text =
                if (itemList[position].pdfPath.isEmpty()) {
                    data
                } else {
                    type.name
                }
            // Same date rule as getPopupText: the folder timestamp for folders and the path for
            // files.
            newHolder.dateText.text = if (itemList[position].pdfPath.isEmpty()) {
                ImageToPdfFunctions.formatDate(
                    itemList[position].folderLastModified.toString(),
                    context, true
                )
            } else {

                ImageToPdfFunctions.formatDate(
                    data,
                    context, false
                )
            }
            // Guards the size lookup, although itemList was already indexed above.
            if (position < itemList.size && position >= 0) {
                newHolder.sizeText.text = if (itemList[position].pdfPath.isEmpty()) {
                    Formatter.formatFileSize(
                        context,
                        itemList[position].foldersSize
                    )
                        .toString()
                } else {
                    Formatter.formatFileSize(context, type.length()).toString()
                }
            }
            //endregion

            if (!isSelectionMode) {

                // Normal mode shows the row actions and hides the selection checkbox.
                newHolder.menuButton.visibility = View.VISIBLE
                newHolder.deleteButton.visibility = View.VISIBLE
                newHolder.radioButton.visibility = View.GONE

                // Each click action captures the bind-time position, so a later change to itemList
                // needs a rebind to keep these in step.
                holder.itemView.click(MergeItemViewClick(position, this))
                holder.deleteButton.click(MergeItemActionClick(position, this))
                holder.menuButton.click(MergeHolderActionClick(position, this, holder))


                if (position < itemList.size && position >= 0) {
                    // Only file rows get a long-click listener. Folder rows are just made visible.
                    if (itemList[position].pdfPath.isEmpty()) {
                        newHolder.itemView.visibility = View.VISIBLE
                    } else {
                        holder.itemView.setOnLongClickListener(MergeLongClickListener(this, position, newHolder))
                    }
                }
            } else {

                // An explicit single selection overrides the selectedItems check applied above.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        newHolder.radioButton.visibility
                        newHolder.radioButton.isChecked = true
                    } else newHolder.radioButton.isChecked = false
                }
                newHolder.menuButton.visibility = View.GONE
                newHolder.deleteButton.visibility = View.GONE

                // Folders cannot be selected, so their checkbox stays hidden.
                newHolder.radioButton.visibility =
                    if (itemList[position].pdfPath.isEmpty()) View.GONE else View.VISIBLE

                if (position < itemList.size && position >= 0) {
                    // Tapping a file row toggles it through a 500 ms debounced action. The
                    // checkbox listener is set for every in-range row, but it is only visible on
                    // file rows.
                    if (itemList[position].pdfPath.isNotEmpty()) {
                        holder.itemView.setOnClickListener(
                            DebouncedClickListener(
                                500L,
                                action = MergeSelectToggleAction(newHolder, this, position)
                            )
                        )

                    }
                    newHolder.radioButton.setOnClickListener(MergeViewClickListener(newHolder, this, position))
                }
            }
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    /**
     * Every position inflates the same layout, even though getItemViewType gives each position its
     * own type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.homerecycleritem, viewGroup, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    // Each position gets its own view type
    override fun getItemViewType(i: Int): Int {
        // A distinct type per position keeps each holder tied to a single position in the recycled
        // pool.
        return i
    }

    /**
     * Callbacks through which the click and selection actions reach the screen. onItemCheckChanged
     * also returns an Int to its caller.
     */
    interface ItemActionListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onItemCheckChanged(position: Int, path: String):Int
        fun onItemDelete(position: Int)
        fun onItemRename(position: Int, name: String)
    }

    interface MenuListener {
        fun onMenuClick(view: View, position: Int)
        fun onDeleteClick(view: View, position: Int)
        fun onEmptyMenuClick(view: View, position: Int)
    }

    /**
     * radioButton is exposed as a plain field, so non-Kotlin action classes can read it directly.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: ConstraintLayout = itemView.findViewById(R.id.parent)
        val thumbnail: ImageView = itemView.findViewById(R.id.iconImg)
        val deleteButton: ImageView = itemView.findViewById(R.id.deleteClick)
        val menuButton: ImageView = itemView.findViewById(R.id.menuClick)
        val anchorView: View = itemView.findViewById(R.id.anchorView)
        val nameText: TextView = itemView.findViewById(R.id.pdfNameTxt)
        @JvmField val radioButton: CheckBox = itemView.findViewById(R.id.radioButton)
        val sizeText: TextView = itemView.findViewById(R.id.pdfSizeTxt)
        val dateText: TextView = itemView.findViewById(R.id.lastModeifiedTxt)
    }


}
