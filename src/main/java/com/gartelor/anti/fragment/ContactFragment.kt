/*
 * Contact screen built with view binding; tapping image2 opens the contact web page through an
 * implicit ACTION_VIEW intent, handled by whichever app on the device accepts web links.
 */
package com.gartelor.anti.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentContactBinding

class ContactFragment : BaseFragment() {

    private lateinit var binding: FragmentContactBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initialView() {
      binding.image2.setOnClickListener {
          jumpWeb()
      }
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app can handle the link.
     */
    private fun jumpWeb() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://vendor.example/contact")
        )
        startActivity(intent)
    }

}
