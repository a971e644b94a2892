// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), which no
// registry serves: an AppCompatActivity with only the members the app calls.
package me.yokeyword.fragmentation

import androidx.appcompat.app.AppCompatActivity

open class SupportActivity : AppCompatActivity()
