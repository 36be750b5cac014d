/*
 * Shows the app's version name and opens a fixed web page in an external viewer when image2 is
 * tapped. The view binding is created in onCreateView, and initialView reads it, so that binding
 * must already exist.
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
import com.gartelor.anti.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment() {

    private var _binding: FragmentAboutBinding? = null

    override fun getLayoutId() = R.layout.fragment_about

    /**
     * Throws if read while _binding is still null, so it is valid only after onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAboutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initialView() {
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName,0)
        binding.versionTv.text = "Current Version:${packageInfo.versionName}"
        binding.image2.setOnClickListener {
            jumpWeb()
        }

    }


    private fun jumpWeb() {
        // Any installed app that handles ACTION_VIEW for this address can open it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://product.example/manual")
        startActivity(intent)
    }

}
