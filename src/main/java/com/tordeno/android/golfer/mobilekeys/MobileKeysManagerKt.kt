package com.tordeno.android.golfer.mobilekeys
