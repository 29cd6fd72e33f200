# Layout "DL_Location", the download folder choice; one view per line: type|name|left|top|width|height|text size|background (#AARRGGBB or image)|text, in dip on a 320x480 base
label|lbltitle|0|0|320|40|22||Download Location
radiobutton|radopt1|5|50|315|40|16||Internal
radiobutton|radopt2|5|100|315|40|16||External
radiobutton|radopt3|5|150|315|40|16||External 2
label|lblmovemessage|0|200|320|40|16||
button|btndlok|50|250|100|45|16|#FF404040|OK
button|btndlcancel|170|250|100|45|16|#FF404040|Cancel
