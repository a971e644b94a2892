package app.dialog

/** Told which entry of a picker or menu dialog (CZDialog) was chosen, by its position. */
interface ActionListener {
    fun onPickerSelected(position: Int)
}
