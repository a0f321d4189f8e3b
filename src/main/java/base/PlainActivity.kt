package base

import androidx.appcompat.app.AppCompatActivity

/** A plain activity without binding or view model; the subclass sets its own content view. */
abstract class PlainActivity : AppCompatActivity()
